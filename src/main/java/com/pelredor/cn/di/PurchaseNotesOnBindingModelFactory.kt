/*
 * Creates a PurchaseNotesOnBindingModel each time it is invoked, passing the ServerApiRepository
 * resolved from the given Koin scope.
 */
package com.pelredor.cn.di

import androidx.lifecycle.ViewModel
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.PurchaseNotesOnBindingModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PurchaseNotesOnBindingModelFactory : Function2<Scope, ParametersHolder, ViewModel>{
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // The instance is looked up from the scope argument, and Koin throws when it has no
        // definition for this interface.
        val repository = scope.get<ServerApiRepository>()
        return PurchaseNotesOnBindingModel(repository)
    }

}
