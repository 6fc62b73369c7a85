/*
 * Koin definitions of the search area: the shared index holder, the search use cases and the
 * search screen's view model.
 */
package com.evnovel.evnovel.search.di

import com.evnovel.evnovel.search.domain.useCase.ObserveSearchDocsUseCase
import com.evnovel.evnovel.search.domain.useCase.ObserveSearchStateDataUseCase
import com.evnovel.evnovel.search.domain.useCase.SearchIndexHolder
import com.evnovel.evnovel.search.domain.useCase.SearchUseCase
import com.evnovel.evnovel.search.domain.useCase.UpdateTrigramIndexUseCase
import com.evnovel.evnovel.search.presentation.SearchViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val searchModule = module {
    singleOf(::SearchIndexHolder)
    factoryOf(::ObserveSearchDocsUseCase)
    factoryOf(::UpdateTrigramIndexUseCase)
    factoryOf(::SearchUseCase)
    factoryOf(::ObserveSearchStateDataUseCase)
    viewModelOf(::SearchViewModel)
}
