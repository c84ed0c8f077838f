/*
 * Builds a SearchKeywordViewModel from two dependencies resolved from the same Koin scope, the
 * server API repository and the keyword record repository, in the order the constructor takes
 * them.
 */
package com.pelredor.cn.di

import androidx.lifecycle.ViewModel
import com.pelredor.cn.repository.interfaces.SearchKeywordRecordRepository
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import com.pelredor.cn.viewmodel.SearchKeywordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchKeywordViewModelFactory : Function2<Scope, ParametersHolder, ViewModel>{
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Resolved first, and Koin throws here if it is unbound, before the keyword repository is
        // requested.
        val serverRepo = scope.get<ServerApiRepository>()
        // Must also be bound in this scope, or Koin throws and construction stops.
        val keywordRepo = scope.get<SearchKeywordRecordRepository>()
        return SearchKeywordViewModel(serverRepo, keywordRepo)
    }

}
