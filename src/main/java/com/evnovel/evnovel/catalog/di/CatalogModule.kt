/*
 * Registers the catalog layer's dependencies with Koin. The remote catalog source and the
 * repository are each created once and shared. Every use case is a factory, so each injection gets
 * a fresh instance whose constructor parameters Koin resolves by type. Koin resolves definitions
 * only when they are requested, so the order of declarations here does not matter.
 */
package com.evnovel.evnovel.catalog.di

import com.evnovel.evnovel.catalog.data.CatalogRepositoryImpl
import com.evnovel.evnovel.catalog.data.remote.RemoteCatalogSource
import com.evnovel.evnovel.catalog.domain.ICatalogRepository
import com.evnovel.evnovel.catalog.domain.useCase.CollectUpdatableAssetsUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogAmbiencesUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogMediaUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogOneShotsUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogScenesUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogSoundBanksUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetVictoryDurationUseCase
import com.evnovel.evnovel.catalog.domain.useCase.ObserveCatalogAmbiencesUseCase
import com.evnovel.evnovel.catalog.domain.useCase.ObserveCatalogOneShotsUseCase
import com.evnovel.evnovel.catalog.domain.useCase.ObserveCatalogSceneByIdUseCase
import com.evnovel.evnovel.catalog.domain.useCase.ObserveCatalogScenesUseCase
import com.evnovel.evnovel.catalog.domain.useCase.ObserveCatalogVersionUseCase
import com.evnovel.evnovel.catalog.domain.useCase.ObserveIsCatalogLoadedUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val catalogModule = module {
    // Both constructor arguments are resolved by type. Each must be declared in a loaded module,
    // or Koin throws on the first request for this source.
    single<RemoteCatalogSource> { RemoteCatalogSource(get(), get()) }

    // Requests for either CatalogRepositoryImpl or ICatalogRepository return the same single
    // instance.
    singleOf(::CatalogRepositoryImpl) bind ICatalogRepository::class

    // The use cases hold no shared state of their own here; only the singletons they receive are
    // shared.
    factoryOf(::CollectUpdatableAssetsUseCase)
    factoryOf(::GetCatalogAmbiencesUseCase)
    factoryOf(::GetCatalogOneShotsUseCase)
    factoryOf(::GetCatalogScenesUseCase)
    factoryOf(::ObserveCatalogSceneByIdUseCase)
    factoryOf(::ObserveCatalogScenesUseCase)
    factoryOf(::ObserveCatalogAmbiencesUseCase)
    factoryOf(::ObserveCatalogOneShotsUseCase)
    factoryOf(::GetCatalogMediaUseCase)
    factoryOf(::GetCatalogSoundBanksUseCase)
    factoryOf(::GetVictoryDurationUseCase)
    factoryOf(::ObserveCatalogVersionUseCase)
    factoryOf(::ObserveIsCatalogLoadedUseCase)
}
