/*
 * Builds an InstallOneShotEffectUseCase from the inventory repository and the file-manager delete
 * and finalize use cases, resolved from the Koin scope. Resolution parameters are never read.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.fileManager.domain.useCase.DeleteFilesUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.FinalizeTempFilesUseCase
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.InstallOneShotEffectUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InstallOneShotEffectUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The delete use case precedes the finalize one here, which is the reverse of the order in
        // InstallUpdatesUseCaseFactory.
        return InstallOneShotEffectUseCase(
            scope.get<IInventoryRepository>(),
            scope.get<DeleteFilesUseCase>(),
            scope.get<FinalizeTempFilesUseCase>(),
        )
    }
}
