/*
 * A function object that, each time it is invoked, asks the given component's Koin scope for a
 * ServerApiRepository. It passes the optional qualifier and parameter producer through unchanged.
 */
package com.pelredor.cn.view.activity

import android.content.ComponentCallbacks
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Lazily resolves the ServerApiRepository from the component's Koin scope.
class InjectServerApiRepository(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ServerApiRepository {

    override fun invoke(): ServerApiRepository {
        return callbacks.getKoinScope().get(ServerApiRepository::class, qualifier, parameters)
    }
}
