/*
 * Registers the Remote Config client, the app configuration repository and its use cases with
 * Koin. The connectivity provider and logger come from their own modules.
 */
package com.evnovel.evnovel.appConfig.di

import com.evnovel.evnovel.appConfig.data.AppConfigRepositoryImpl
import com.evnovel.evnovel.appConfig.domain.IAppConfigRepository
import com.evnovel.evnovel.appConfig.domain.useCase.InitializeAppConfigUseCase
import com.evnovel.evnovel.appConfig.domain.useCase.ObserveAppConfigUseCase
import dev.gitlive.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val appConfigModule = module {
    single { FirebaseRemoteConfig() }
    singleOf(::AppConfigRepositoryImpl) bind IAppConfigRepository::class
    factoryOf(::InitializeAppConfigUseCase)
    factoryOf(::ObserveAppConfigUseCase)
}
