/*
 * Constructs a CreateShipOrderDetailViewModel on each call, passing in the ServerApiRepository
 * obtained from the Koin scope handed to invoke.
 */
package com.pelredor.cn.di

import androidx.lifecycle.ViewModel
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.CreateShipOrderDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CreateShipOrderDetailViewModelFactory : Function2<Scope, ParametersHolder, ViewModel>{
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Resolved from whatever scope Koin passes, so a scoped binding overrides a global one; a
        // missing binding throws.
        val repository = scope.get<ServerApiRepository>()
        return CreateShipOrderDetailViewModel(repository)
    }

}
