/*
 * Creates an InstallUpdatesUseCase from six dependencies obtained from the Koin scope: the
 * inventory repository, the file-manager finalize and delete use cases, the sound-engine
 * initialize and unselect-and-term use cases, and a logger. The ParametersHolder is not consulted.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.fileManager.domain.useCase.DeleteFilesUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.FinalizeTempFilesUseCase
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.InstallUpdatesUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.soundEngine.domain.useCase.InitializeSoundEngineUseCase
import com.evnovel.evnovel.soundEngine.domain.useCase.UnselectSceneAndTermSoundEngineUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InstallUpdatesUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Finalize is passed before delete, unlike in the single-effect install factories, so keep
        // this order aligned with the constructor.
        return InstallUpdatesUseCase(
            scope.get<IInventoryRepository>(),
            scope.get<FinalizeTempFilesUseCase>(),
            scope.get<DeleteFilesUseCase>(),
            scope.get<InitializeSoundEngineUseCase>(),
            scope.get<UnselectSceneAndTermSoundEngineUseCase>(),
            scope.get<ILogger>(),
        )
    }
}
