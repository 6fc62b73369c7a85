/*
 * Creates a RemoveAmbienceEffectsUseCase by resolving the inventory repository, a file deleter, a
 * resolver of removables for ambiences, an analytics use case for ambience level changes and a
 * logger from a Koin scope. Each invoke builds a new instance from those lookups.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.analytics.domain.useCase.LogAmbienceLevelChangeUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.DeleteFilesUseCase
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.RemoveAmbienceEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveRemovablesForAmbiencesUseCase
import com.evnovel.evnovel.logging.ILogger

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 *  Factory to create a [RemoveAmbienceEffectsUseCase] with all its dependencies injected.
 */
internal class RemoveAmbienceEffectsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {

        val inventoryRepository: IInventoryRepository = scope.get()
        val deleteFilesUseCase: DeleteFilesUseCase = scope.get()

        // The resolver lives in an internal package but is still obtained through the scope, so it
        // needs its own Koin definition.
        val resolveRemovablesForAmbiences: ResolveRemovablesForAmbiencesUseCase = scope.get()

        val logAmbienceLevelChangeUseCase: LogAmbienceLevelChangeUseCase = scope.get()

        val logger: ILogger = scope.get()
        // All five arguments sit on one line in constructor order, and their positions must stay
        // aligned with that parameter list.
        return RemoveAmbienceEffectsUseCase(
            inventoryRepository, deleteFilesUseCase, resolveRemovablesForAmbiences, logAmbienceLevelChangeUseCase, logger
        )
    }
}
