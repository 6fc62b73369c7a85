/*
 * Builds a RemoveOneShotEffectsUseCase from four collaborators looked up in the Koin scope. The
 * ParametersHolder is never read, so any parameters passed at resolution time are ignored.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.fileManager.domain.useCase.DeleteFilesUseCase
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.RemoveOneShotEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveRemovablesForOneShotsUseCase
import com.evnovel.evnovel.logging.ILogger

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RemoveOneShotEffectsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Arguments are positional, so their order must match the constructor. If any of these
        // types has no definition in the scope, scope.get throws before the use case is built.
        return RemoveOneShotEffectsUseCase(
            scope.get<IInventoryRepository>(),
            scope.get<DeleteFilesUseCase>(),
            scope.get<ResolveRemovablesForOneShotsUseCase>(),
            scope.get<ILogger>(),
        )
    }
}
