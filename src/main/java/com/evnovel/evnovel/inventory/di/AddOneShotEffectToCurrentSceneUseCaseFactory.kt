/*
 * Creates an AddOneShotEffectToCurrentSceneUseCase by resolving the inventory repository, the
 * selected-scene observer and a logger from a Koin scope and passing them positionally to its
 * constructor.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.AddOneShotEffectToCurrentSceneUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 *  Factory to create a [AddOneShotEffectToCurrentSceneUseCase] with all its dependencies injected.
 */
internal class AddOneShotEffectToCurrentSceneUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {

        val inventoryRepository: IInventoryRepository = scope.get()

        // This factory needs the same dependencies as the ambience current-scene factory. The
        // selected-scene observer comes from the player domain and has to be defined in the scope
        // reached here.
        val observeSelectedSceneUseCase: ObserveSelectedSceneUseCase = scope.get()

        val logger: ILogger = scope.get()

        return AddOneShotEffectToCurrentSceneUseCase(
            inventoryRepository,
            observeSelectedSceneUseCase,
            logger
        )
    }
}
