/*
 * Looks up a ServerApiRepository in the Koin scope of the given component on every invocation,
 * with an optional qualifier and parameters; the result is typed as Any, so callers must cast it.
 */
package com.pelredor.cn.view.activity

import android.content.ComponentCallbacks
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ServerApiRepositoryProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any {
    override fun invoke(): Any = componentCallbacks.getKoinScope().get(clazz = ServerApiRepository::class,
        qualifier, parameters)
}
