/*
 * Builds the internal ResolveDownloadableSceneUseCase from the catalog scene, sound-bank and media
 * lookups, the inventory repository and the subscription user-info flow use case. All are fetched
 * from the Koin scope, and parameters passed at resolution are ignored.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogMediaUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogScenesUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogSoundBanksUseCase
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveDownloadableSceneUseCase
import com.evnovel.evnovel.subscription.domain.useCase.GetSubscriptionUserInfoFlowUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ResolveDownloadableSceneUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Catalog lookups come first and the repository fourth, matching the constructor. The
        // subscription dependency comes last and has no counterpart in
        // ResolveDownloadableAmbiencesUseCaseFactory.
        return ResolveDownloadableSceneUseCase(
            scope.get<GetCatalogScenesUseCase>(),
            scope.get<GetCatalogSoundBanksUseCase>(),
            scope.get<GetCatalogMediaUseCase>(),
            scope.get<IInventoryRepository>(),
            scope.get<GetSubscriptionUserInfoFlowUseCase>(),
        )
    }
}
