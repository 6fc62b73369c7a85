/*
 * Builds a GetInventoryScenesUseCase from the inventory repository in the given Koin scope.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.GetInventoryScenesUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetInventoryScenesFactory : (Scope, ParametersHolder) -> GetInventoryScenesUseCase {
	/**
	 * The parameters holder is never read, so the result depends only on what the scope resolves.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): GetInventoryScenesUseCase =
		GetInventoryScenesUseCase(
			scope.get<IInventoryRepository>()
		)

}
