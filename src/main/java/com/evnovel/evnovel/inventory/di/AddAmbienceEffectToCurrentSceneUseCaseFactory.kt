/*
 * Creates an AddAmbienceEffectToCurrentSceneUseCase by resolving the inventory repository, the
 * selected-scene observer and a logger from a Koin scope and passing them to its constructor.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.AddAmbienceEffectToCurrentSceneUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 *  Factory to create a [AddAmbienceEffectToCurrentSceneUseCase] with all its dependencies injected.
 */
internal class AddAmbienceEffectToCurrentSceneUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {

        val inventoryRepository: IInventoryRepository = scope.get()

        // The selected-scene observer comes from the player domain and is the one dependency this
        // factory adds over the all-scenes variant. It must be resolvable in the same scope.
        val observeSelectedSceneUseCase: ObserveSelectedSceneUseCase = scope.get()

        val logger: ILogger = scope.get()

        return AddAmbienceEffectToCurrentSceneUseCase(
            inventoryRepository,
            observeSelectedSceneUseCase,
            logger
        )
    }
}
