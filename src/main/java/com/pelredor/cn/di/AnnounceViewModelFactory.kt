/*
 * Creates an AnnounceViewModel on each call, handing it the ServerApiRepository that the given
 * Koin scope resolves.
 */
package com.pelredor.cn.di

import androidx.lifecycle.ViewModel
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.AnnounceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AnnounceViewModelFactory : Function2<Scope, ParametersHolder, ViewModel>{
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Koin throws here if the scope has no ServerApiRepository binding, so no view model is
        // built.
        val repository = scope.get<ServerApiRepository>()
        return AnnounceViewModel(repository)
    }

}
