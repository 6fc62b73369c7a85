/*
 * Builds an InstallAmbienceEffectUseCase from the inventory repository plus the delete-files and
 * finalize-temp-files use cases. Each is fetched from the Koin scope, and the parameters are
 * ignored.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.fileManager.domain.useCase.DeleteFilesUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.FinalizeTempFilesUseCase
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.InstallAmbienceEffectUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InstallAmbienceEffectUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // This has the same dependency list and order as InstallOneShotEffectUseCaseFactory.
        return InstallAmbienceEffectUseCase(
            scope.get<IInventoryRepository>(),
            scope.get<DeleteFilesUseCase>(),
            scope.get<FinalizeTempFilesUseCase>(),
        )
    }
}
