/*
 * Resolves a ServerApiRepository from the Koin scope of the given component each time it is
 * invoked, passing the optional qualifier and parameters through.
 */
package com.pelredor.cn.view.fragment

import android.content.ComponentCallbacks
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class FragmentHomeRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any {
    /**
     * The return type is Any, so callers must cast the result themselves.
     */
    override fun invoke(): Any {
        return callbacks.getKoinScope().get(
            ServerApiRepository::class,
            qualifier,
            parameters
        )
    }
}
