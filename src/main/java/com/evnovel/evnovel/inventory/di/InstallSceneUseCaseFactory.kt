/*
 * Assembles an InstallSceneUseCase from five dependencies taken from the Koin scope: the inventory
 * repository, the catalog ambience and one-shot lookups, and the file-manager delete and finalize
 * use cases. Nothing is read from the ParametersHolder.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogAmbiencesUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogOneShotsUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.DeleteFilesUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.FinalizeTempFilesUseCase
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.InstallSceneUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InstallSceneUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The five lookups run in argument order. If any type lacks a definition, scope.get throws
        // and no use case is returned.
        return InstallSceneUseCase(
            scope.get<IInventoryRepository>(),
            scope.get<GetCatalogAmbiencesUseCase>(),
            scope.get<GetCatalogOneShotsUseCase>(),
            scope.get<DeleteFilesUseCase>(),
            scope.get<FinalizeTempFilesUseCase>(),
        )
    }
}
