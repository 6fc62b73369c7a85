/*
 * Registers the inventory feature's use cases and repository with Koin, so other code can obtain
 * them by type instead of constructing them by hand. Each use case is a factory, so every request
 * builds a fresh instance whose constructor parameters Koin fills from this or other loaded
 * modules. The repository is the one singleton. Any use case whose constructor asks for
 * IInventoryRepository therefore receives the same shared object, and any state it holds is common
 * to all of them.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.inventory.data.InventoryRepositoryImpl
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.AddAmbienceEffectToAllScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddAmbienceEffectToCurrentSceneUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddOneShotEffectToAllScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddOneShotEffectToCurrentSceneUseCase
import com.evnovel.evnovel.inventory.domain.useCase.CalculateDownloadSizeUseCase
import com.evnovel.evnovel.inventory.domain.useCase.CheckInventoryNeedsUpdateUseCase
import com.evnovel.evnovel.inventory.domain.useCase.DownloadAmbienceEffectUseCase
import com.evnovel.evnovel.inventory.domain.useCase.DownloadOneShotEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.DownloadSceneUseCase
import com.evnovel.evnovel.inventory.domain.useCase.DownloadUpdatesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.GetInventoryScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.GetInventorySoundBanksUseCase
import com.evnovel.evnovel.inventory.domain.useCase.InstallAmbienceEffectUseCase
import com.evnovel.evnovel.inventory.domain.useCase.InstallOneShotEffectUseCase
import com.evnovel.evnovel.inventory.domain.useCase.InstallSceneUseCase
import com.evnovel.evnovel.inventory.domain.useCase.InstallUpdatesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryAmbienceEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryOneShotsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventorySceneByIdUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryVersionUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveSfxSceneMembershipUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveUpdateAvailableUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveAmbienceEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveOneShotEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.SaveSceneCustomizationUseCase
import com.evnovel.evnovel.inventory.domain.useCase.SaveSoundEffectCustomizationUseCase
import com.evnovel.evnovel.inventory.domain.useCase.UpdateSceneConfigurationUseCase
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveDownloadableAmbiencesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveDownloadableContentUseCase
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveDownloadableOneShotsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveDownloadableSceneUseCase
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveRemovablesForAmbiencesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveRemovablesForOneShotsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveRemovablesForScenesUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The definitions take effect only after this module is loaded into a Koin application. A
 * definition whose constructor needs a type that no loaded module provides fails when it is first
 * resolved, not when it is declared.
 */
val inventoryModule =
    module {
        // factoryOf takes a constructor reference and resolves each of its parameters with get()
        // at creation time. Adding a constructor parameter to one of these use cases therefore
        // needs no change here, as long as the new parameter's type is registered somewhere Koin
        // can see.
        factoryOf(::ObserveUpdateAvailableUseCase)
        factoryOf(::ObserveInventorySceneByIdUseCase)
        factoryOf(::ObserveInventoryScenesUseCase)
        factoryOf(::ObserveSfxSceneMembershipUseCase)
        factoryOf(::ObserveInventoryAmbienceEffectsUseCase)
        factoryOf(::ObserveInventoryOneShotsUseCase)
        factoryOf(::GetInventoryScenesUseCase)
        factoryOf(::GetInventorySoundBanksUseCase)
        factoryOf(::DownloadSceneUseCase)
        factoryOf(::DownloadUpdatesUseCase)
        factoryOf(::RemoveScenesUseCase)
        factoryOf(::AddAmbienceEffectToAllScenesUseCase)
        factoryOf(::AddAmbienceEffectToCurrentSceneUseCase)
        factoryOf(::AddOneShotEffectToAllScenesUseCase)
        factoryOf(::AddOneShotEffectToCurrentSceneUseCase)
        factoryOf(::DownloadAmbienceEffectUseCase)
        factoryOf(::RemoveAmbienceEffectsUseCase)
        factoryOf(::DownloadOneShotEffectsUseCase)
        factoryOf(::RemoveOneShotEffectsUseCase)
        factoryOf(::UpdateSceneConfigurationUseCase)
        factoryOf(::SaveSceneCustomizationUseCase)
        factoryOf(::SaveSoundEffectCustomizationUseCase)
        factoryOf(::InstallSceneUseCase)
        factoryOf(::InstallAmbienceEffectUseCase)
        factoryOf(::InstallOneShotEffectUseCase)
        factoryOf(::InstallUpdatesUseCase)
        // singleOf keeps one InventoryRepositoryImpl for the container's lifetime, and bind
        // exposes it under IInventoryRepository as well as its own class. Both lookups return that
        // same object. Changing this to factoryOf would give each caller its own repository, so
        // any state it keeps would no longer be shared.
        singleOf(::InventoryRepositoryImpl) bind IInventoryRepository::class

        // The internal resolver use cases are registered like the public ones so that other
        // definitions can ask for them through their constructors. Koin resolves definitions
        // lazily, so declaring them after the use cases that may depend on them is harmless.
        factoryOf(::ResolveDownloadableSceneUseCase)
        factoryOf(::ResolveDownloadableAmbiencesUseCase)
        factoryOf(::ResolveDownloadableOneShotsUseCase)
        factoryOf(::ResolveDownloadableContentUseCase)
        factoryOf(::CalculateDownloadSizeUseCase)
        factoryOf(::ResolveRemovablesForScenesUseCase)
        factoryOf(::ResolveRemovablesForAmbiencesUseCase)
        factoryOf(::ResolveRemovablesForOneShotsUseCase)
        // These two are also factories, so each caller that requests them receives a new instance.
        factoryOf(::ObserveInventoryVersionUseCase)
        factoryOf(::CheckInventoryNeedsUpdateUseCase)
    }
