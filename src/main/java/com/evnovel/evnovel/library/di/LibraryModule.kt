/*
 * Koin wiring of the Library: its content queries, the four use-case bundles and
 * LibraryViewModel.
 */
package com.evnovel.evnovel.library.di

import com.evnovel.evnovel.library.domain.LibraryContentUseCases
import com.evnovel.evnovel.library.domain.LibraryDownloadUseCases
import com.evnovel.evnovel.library.domain.LibrarySceneUseCases
import com.evnovel.evnovel.library.domain.LibraryTutorialUseCases
import com.evnovel.evnovel.library.domain.useCase.GetLibraryAmbiencesUseCase
import com.evnovel.evnovel.library.domain.useCase.GetLibraryOneShotsUseCase
import com.evnovel.evnovel.library.domain.useCase.GetLibraryScenesUseCase
import com.evnovel.evnovel.library.presentation.LibraryViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * factoryOf makes a new instance on every injection, and viewModelOf ties LibraryViewModel to its
 * owner's lifecycle. Koin resolves constructor parameters when injecting, so the order of
 * declarations here does not matter. Types not declared here, such as the remove and tutorial use
 * cases, must come from another loaded module, or injection fails.
 */
val libraryModule = module {
    factoryOf(::GetLibraryScenesUseCase)
    factoryOf(::GetLibraryAmbiencesUseCase)
    factoryOf(::GetLibraryOneShotsUseCase)
    factoryOf(::LibraryContentUseCases)
    factoryOf(::LibrarySceneUseCases)
    factoryOf(::LibraryDownloadUseCases)
    factoryOf(::LibraryTutorialUseCases)
    viewModelOf(::LibraryViewModel)
}
