/*
 * Builds a DeliverManagementViewModel each time Koin invokes it, feeding in the
 * ServerApiRepository resolved from the given scope.
 */
package com.pelredor.cn.di

import androidx.lifecycle.ViewModel
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.DeliverManagementViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeliverManagementViewModelFactory : Function2<Scope, ParametersHolder, ViewModel>{
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // The lookup depends on the scope argument and throws in Koin when the interface has no
        // definition there.
        val repository = scope.get<ServerApiRepository>()
        return DeliverManagementViewModel(repository)
    }

}
