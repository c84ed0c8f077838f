/*
 * Wraps a lookup of ServerApiRepository in a component's Koin scope as a no-argument function, so
 * it can serve as a lazy initializer.
 */
package com.pelredor.cn.view.activity

import android.content.ComponentCallbacks
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves ServerApiRepository from the component's Koin scope.
class ServerApiRepositoryInjector(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : Function0<Any?> {

    /**
     * Every invoke does a fresh lookup with the stored qualifier and parameters. Whether the same
     * instance comes back depends on how Koin defines it.
     */
    override fun invoke(): Any? {
        return componentCallbacks.getKoinScope().get<ServerApiRepository>(
            ServerApiRepository::class,
            qualifier,
            parameters
        )
    }
}
