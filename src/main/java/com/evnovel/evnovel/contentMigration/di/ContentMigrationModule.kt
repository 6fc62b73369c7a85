/*
 * Registers Koin bindings that supply the content migration ViewModel and the check it relies on.
 */
package com.evnovel.evnovel.contentMigration.di

import com.evnovel.evnovel.contentMigration.domain.useCase.ObserveIsMigrationRequiredUseCase
import com.evnovel.evnovel.contentMigration.presentation.ContentMigrationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val contentMigrationModule = module {
    factory { ObserveIsMigrationRequiredUseCase(get()) }
    // Each get() resolves one of the seven constructor arguments by type from the Koin container.
    viewModel { ContentMigrationViewModel(get(), get(), get(), get(), get(), get(), get()) }
}
