/*
 * A zero-argument function that, on each invocation, looks up a ServerApiRepository in the Koin
 * scope of the given component, using the optional qualifier and parameters.
 */
package com.pelredor.cn.view.activity

import android.content.ComponentCallbacks
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TypedServerApiRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ServerApiRepository> {

    override fun invoke(): ServerApiRepository =
        callbacks.getKoinScope().get(ServerApiRepository::class, qualifier, parameters)
}
