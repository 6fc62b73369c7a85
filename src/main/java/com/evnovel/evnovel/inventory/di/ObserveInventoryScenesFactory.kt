/*
 * Builds an ObserveInventoryScenesUseCase whose only dependency, the inventory repository, is
 * resolved from the Koin scope on every invocation. The parameters holder is not read.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryScenesUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveInventoryScenesFactory : (Scope, ParametersHolder) -> ObserveInventoryScenesUseCase {
	override fun invoke(scope: Scope, params: ParametersHolder): ObserveInventoryScenesUseCase =
		ObserveInventoryScenesUseCase(
			scope.get<IInventoryRepository>()
		)

}
