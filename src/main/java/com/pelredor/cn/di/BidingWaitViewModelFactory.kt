/*
 * Makes a BidingWaitViewModel for Koin, supplying the ServerApiRepository that the calling scope
 * resolves at invoke time.
 */
package com.pelredor.cn.di

import androidx.lifecycle.ViewModel
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.BidingWaitViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BidingWaitViewModelFactory : Function2<Scope, ParametersHolder, ViewModel>{
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Koin throws here if the scope has no ServerApiRepository binding, so nothing is
        // constructed.
        val repository = scope.get<ServerApiRepository>()
        return BidingWaitViewModel(repository)
    }

}
