/*
 * Creates a ShopItemDetailViewModel per call, handing it the ServerApiRepository that the provided
 * Koin scope resolves.
 */
package com.pelredor.cn.di

import androidx.lifecycle.ViewModel
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.ShopItemDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ShopItemDetailViewModelFactory : Function2<Scope, ParametersHolder, ViewModel>{
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Koin throws at this lookup when the scope has no ServerApiRepository, so no view model
        // comes back.
        val repository = scope.get<ServerApiRepository>()
        return ShopItemDetailViewModel(repository)
    }

}
