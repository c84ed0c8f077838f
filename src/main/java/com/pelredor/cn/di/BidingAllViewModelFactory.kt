/*
 * Builds a fresh BidingAllViewModel per call, taking its only dependency, the ServerApiRepository,
 * from the Koin scope given.
 */
package com.pelredor.cn.di

import androidx.lifecycle.ViewModel
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.BidingAllViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BidingAllViewModelFactory : Function2<Scope, ParametersHolder, ViewModel>{
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // The repository comes from the scope argument, so whatever that scope binds for the
        // interface is what the view model receives.
        val repository = scope.get<ServerApiRepository>()
        return BidingAllViewModel(repository)
    }

}
