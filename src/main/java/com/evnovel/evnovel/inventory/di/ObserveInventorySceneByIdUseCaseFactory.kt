/*
 * Creates an ObserveInventorySceneByIdUseCase whose only dependency, the inventory repository,
 * comes from the Koin scope; no parameters are read.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventorySceneByIdUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveInventorySceneByIdUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Returns Any, so the Koin definition this factory serves decides the type that callers see.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return ObserveInventorySceneByIdUseCase(
            scope.get<IInventoryRepository>(),
        )
    }
}
