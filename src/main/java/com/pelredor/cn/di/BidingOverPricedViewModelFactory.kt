/*
 * Produces a BidingOverPricedViewModel whenever Koin invokes it, resolving the ServerApiRepository
 * from the passed scope first.
 */
package com.pelredor.cn.di

import androidx.lifecycle.ViewModel
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.BidingOverPricedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its scope-and-parameters signature matches a Koin definition function, so an instance can stand
 * where Koin expects one.
 */
class BidingOverPricedViewModelFactory : Function2<Scope, ParametersHolder, ViewModel>{
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Koin throws if this interface is not bound in the scope.
        val repository = scope.get<ServerApiRepository>()
        return BidingOverPricedViewModel(repository)
    }

}
