/*
 * Yields a new ItemBindingViewModel per call, whose single dependency, the ServerApiRepository,
 * Koin resolves from the passed scope.
 */
package com.pelredor.cn.di

import androidx.lifecycle.ViewModel
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.ItemBindingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ItemBindingViewModelFactory : Function2<Scope, ParametersHolder, ViewModel>{
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Koin throws at this lookup if no ServerApiRepository is bound, so construction never
        // starts.
        val repository = scope.get<ServerApiRepository>()
        return ItemBindingViewModel(repository)
    }

}
