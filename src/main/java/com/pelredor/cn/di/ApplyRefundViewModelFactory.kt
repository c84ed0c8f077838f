/*
 * Creates an ApplyRefundViewModel on every invoke, wiring in the ServerApiRepository that Koin
 * resolves from the supplied scope.
 */
package com.pelredor.cn.di

import androidx.lifecycle.ViewModel
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.ApplyRefundViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApplyRefundViewModelFactory : Function2<Scope, ParametersHolder, ViewModel>{
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // This lookup fails with a Koin error when no ServerApiRepository definition is reachable
        // from this scope.
        val repository = scope.get<ServerApiRepository>()
        return ApplyRefundViewModel(repository)
    }

}
