/*
 * Constructs a SplashViewModel from two repositories taken from the Koin scope passed in, the
 * internal server API one and the external server API one, passed in that order.
 */
package com.pelredor.cn.di

import androidx.lifecycle.ViewModel
import com.pelredor.cn.repository.interfaces.ExternalServerApiRepository
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SplashViewModelFactory : Function2<Scope, ParametersHolder, ViewModel>{
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Looked up first, and a missing binding makes Koin throw before the external repository
        // is touched.
        val serverApiRepository = scope.get<ServerApiRepository>()
        // A separate interface from the one above, so it needs its own binding in the scope.
        val exServerApiRepository = scope.get<ExternalServerApiRepository>()
        return SplashViewModel(serverApiRepository, exServerApiRepository)
    }

}
