/*
 * Creates an AddOneShotEffectToAllScenesUseCase from the inventory repository and logger held in
 * the given Koin scope. It returns the result as Any to match Koin's definition signature.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.AddOneShotEffectToAllScenesUseCase
import com.evnovel.evnovel.logging.ILogger

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 *  Factory to create a [AddOneShotEffectToAllScenesUseCase] with all its dependencies injected.
 */
internal class AddOneShotEffectToAllScenesUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {

        // Both are resolved by declared interface type, and get throws if the scope lacks a
        // binding for either.
        val inventoryRepository: IInventoryRepository = scope.get()
        val logger: ILogger = scope.get()
        return AddOneShotEffectToAllScenesUseCase(
            inventoryRepository, logger
        )
    }
}
