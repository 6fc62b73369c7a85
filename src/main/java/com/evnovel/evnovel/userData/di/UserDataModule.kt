/*
 * Registers the user-data use cases in a Koin module, pulling in the platform-specific bindings
 * and supplying one system clock. Each use case is built through its constructor, with the
 * parameters resolved from the same Koin graph when requested.
 */
package com.evnovel.evnovel.userData.di

import com.evnovel.evnovel.userData.domain.useCase.AcceptTosUseCase
import com.evnovel.evnovel.userData.domain.useCase.GetCurrentUserDataUseCase
import com.evnovel.evnovel.userData.domain.useCase.MigrateUserDataOnAuthChangeUseCase
import com.evnovel.evnovel.userData.domain.useCase.ObserveUserDataUseCase
import com.evnovel.evnovel.userData.domain.useCase.OpenAdTrackingSettingsUseCase
import com.evnovel.evnovel.userData.domain.useCase.ProcessPendingUserDataMigrationsUseCase
import com.evnovel.evnovel.userData.domain.useCase.SaveAdMeasurementConsentUseCase
import com.evnovel.evnovel.userData.domain.useCase.SaveAnalyticsConsentUseCase
import com.evnovel.evnovel.userData.domain.useCase.SyncAdTrackingStatusUseCase

import kotlin.time.Clock

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val userDataModule = module {
    // Makes bindings from platformUserDataModule resolvable for the constructors below.
    includes(platformUserDataModule)
    // Bound as the Clock type, so any constructor asking for a Clock receives Clock.System.
    single<Clock> { Clock.System }
    // factoryOf builds a new instance on every injection, so no use case instance is shared
    // between callers.
    factoryOf(::ObserveUserDataUseCase)
    factoryOf(::GetCurrentUserDataUseCase)
    factoryOf(::AcceptTosUseCase)
    factoryOf(::SaveAnalyticsConsentUseCase)
    factoryOf(::SaveAdMeasurementConsentUseCase)
    factoryOf(::MigrateUserDataOnAuthChangeUseCase)
    factoryOf(::ProcessPendingUserDataMigrationsUseCase)
    factoryOf(::SyncAdTrackingStatusUseCase)
    factoryOf(::OpenAdTrackingSettingsUseCase)
}
