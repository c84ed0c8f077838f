/*
 * Creates the MainViewModel on demand, handing it the ServerApiRepository that the provided Koin
 * scope resolves.
 */
package com.pelredor.cn.di

import androidx.lifecycle.ViewModel
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MainViewModelFactory : Function2<Scope, ParametersHolder, ViewModel>{
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // When this scope has no ServerApiRepository binding, Koin throws here before
        // MainViewModel is built.
        val repository = scope.get<ServerApiRepository>()
        return MainViewModel(repository)
    }

}
