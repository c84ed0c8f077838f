/*
 * Produces a SearchKeywordResultViewModel on each invoke, wiring in the ServerApiRepository taken
 * from the supplied Koin scope.
 */
package com.pelredor.cn.di

import androidx.lifecycle.ViewModel
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.SearchKeywordResultViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchKeywordResultViewModelFactory : Function2<Scope, ParametersHolder, ViewModel>{
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Resolution goes through the passed scope each call, and Koin throws if the interface has
        // no binding.
        val serverRepo = scope.get<ServerApiRepository>()
        return SearchKeywordResultViewModel(serverRepo)
    }

}
