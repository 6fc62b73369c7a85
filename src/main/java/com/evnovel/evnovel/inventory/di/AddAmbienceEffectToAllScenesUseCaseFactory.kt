/*
 * Creates an AddAmbienceEffectToAllScenesUseCase from the inventory repository and logger found in
 * the given Koin scope. It returns the result as Any to fit Koin's definition signature.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.AddAmbienceEffectToAllScenesUseCase
import com.evnovel.evnovel.logging.ILogger

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 *  Factory to create a [AddAmbienceEffectToAllScenesUseCase] with all its dependencies injected.
 */
internal class AddAmbienceEffectToAllScenesUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {

        // Both lookups are by declared interface type. If the scope has no binding for either, get
        // throws before construction.
        val inventoryRepository: IInventoryRepository = scope.get()
        val logger: ILogger = scope.get()
        return AddAmbienceEffectToAllScenesUseCase(
            inventoryRepository,
            logger
        )
    }
}
