/*
 * Builds a RemoveScenesUseCase by resolving the inventory repository, a file deleter, the
 * selected-scene observer and unselector, a resolver of removables for scenes and a logger from a
 * Koin scope. Nothing is cached, so each invoke produces a new use case from what the scope
 * returns at that moment.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.fileManager.domain.useCase.DeleteFilesUseCase
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.RemoveScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveRemovablesForScenesUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase
import com.evnovel.evnovel.player.domain.useCase.UnselectSceneUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 *  Factory to create a [RemoveScenesUseCase] with all its dependencies injected.
 */
internal class RemoveScenesUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {

        val inventoryRepository: IInventoryRepository = scope.get()
        val deleteFilesUseCase: DeleteFilesUseCase = scope.get()

        val observeSelectedSceneUseCase: ObserveSelectedSceneUseCase = scope.get()
        val unselectSceneUseCase: UnselectSceneUseCase = scope.get()

        // ResolveRemovablesForScenesUseCase comes from an internal package but is still fetched
        // from the scope, so it needs its own definition there.
        val resolveRemovablesForScenes: ResolveRemovablesForScenesUseCase = scope.get()

        val logger: ILogger = scope.get()

        // The six arguments are passed positionally in the constructor's order.
        return RemoveScenesUseCase(
            inventoryRepository,
            deleteFilesUseCase,
            observeSelectedSceneUseCase,
            unselectSceneUseCase,
            resolveRemovablesForScenes,
            logger
        )
    }
}
