/*
 * Builds an ObserveInventoryVersionUseCase from the inventory repository found in the Koin scope
 * passed to each invocation. The parameters holder plays no part.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryVersionUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveInventoryVersionFactory : (Scope, ParametersHolder) -> ObserveInventoryVersionUseCase {
	override fun invoke(scope: Scope, params: ParametersHolder): ObserveInventoryVersionUseCase =
		ObserveInventoryVersionUseCase(
			scope.get<IInventoryRepository>()
		)

}
