/*
 * Creates a DeleteAccountViewModel per call, giving it the ServerApiRepository that the supplied
 * Koin scope resolves at that moment.
 */
package com.pelredor.cn.di

import androidx.lifecycle.ViewModel
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.DeleteAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeleteAccountViewModelFactory : Function2<Scope, ParametersHolder, ViewModel>{
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Koin raises an error here if the scope cannot resolve a ServerApiRepository, and no view
        // model results.
        val repository = scope.get<ServerApiRepository>()
        return DeleteAccountViewModel(repository)
    }
}
