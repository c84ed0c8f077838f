/*
 * Builds a RealNameAuthenticationViewModel per call, supplying the ServerApiRepository that the
 * Koin scope given to invoke resolves.
 */
package com.pelredor.cn.di

import androidx.lifecycle.ViewModel
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.RealNameAuthenticationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RealNameAuthenticationViewModelFactory : Function2<Scope, ParametersHolder, ViewModel>{
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // If the scope cannot resolve this interface, Koin throws and the view model is not
        // created.
        val repository = scope.get<ServerApiRepository>()
        return RealNameAuthenticationViewModel(repository)
    }

}
