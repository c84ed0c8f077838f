/*
 * Returns a new BidingTopViewModel per invocation, built around the ServerApiRepository resolved
 * from the Koin scope provided.
 */
package com.pelredor.cn.di

import androidx.lifecycle.ViewModel
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.BidingTopViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BidingTopViewModelFactory : Function2<Scope, ParametersHolder, ViewModel>{
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Resolution happens on each call, and Koin throws when the interface has no definition.
        val repository = scope.get<ServerApiRepository>()
        return BidingTopViewModel(repository)
    }
}
