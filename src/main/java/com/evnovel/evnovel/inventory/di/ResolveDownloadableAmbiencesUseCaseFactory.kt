/*
 * Builds the internal ResolveDownloadableAmbiencesUseCase from the catalog ambience, sound-bank
 * and media lookups plus the inventory repository. Each is obtained from the Koin scope without
 * reading any parameters.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogAmbiencesUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogMediaUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogSoundBanksUseCase
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveDownloadableAmbiencesUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ResolveDownloadableAmbiencesUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Mirrors ResolveDownloadableSceneUseCaseFactory, with ambiences in place of scenes and no
        // subscription dependency.
        return ResolveDownloadableAmbiencesUseCase(
            scope.get<GetCatalogAmbiencesUseCase>(),
            scope.get<GetCatalogSoundBanksUseCase>(),
            scope.get<GetCatalogMediaUseCase>(),
            scope.get<IInventoryRepository>(),
        )
    }
}
