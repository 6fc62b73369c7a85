/*
 * Creates an UpdateSceneConfigurationUseCase backed by the inventory repository resolved from the
 * Koin scope, ignoring any resolution parameters.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.UpdateSceneConfigurationUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdateSceneConfigurationUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each invocation constructs a new instance.
        return UpdateSceneConfigurationUseCase(
            scope.get<IInventoryRepository>(),
        )
    }
}
