/*
 * Koin definitions binding each repository interface to its implementation. single makes Koin
 * build one instance lazily on first request and return that same object for every later injection
 * of the interface.
 */
package com.pelredor.cn.di

import com.pelredor.cn.repository.ExternalServerApiRepositoryImpl
import com.pelredor.cn.repository.SearchKeywordRecordRepositoryImpl
import com.pelredor.cn.repository.ServerApiRepositoryImpl
import com.pelredor.cn.repository.interfaces.ExternalServerApiRepository
import com.pelredor.cn.repository.interfaces.SearchKeywordRecordRepository
import com.pelredor.cn.repository.interfaces.ServerApiRepository
import org.koin.dsl.module

val repositoryModule = module {
    single<ServerApiRepository> { ServerApiRepositoryImpl() }
    single<ExternalServerApiRepository> { ExternalServerApiRepositoryImpl() }
    single<SearchKeywordRecordRepository> { SearchKeywordRecordRepositoryImpl() }
}
