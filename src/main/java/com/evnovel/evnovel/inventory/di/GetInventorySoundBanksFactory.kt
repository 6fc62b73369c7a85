/*
 * Builds a GetInventorySoundBanksUseCase from the inventory repository in the given Koin scope.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.GetInventorySoundBanksUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetInventorySoundBanksFactory : (Scope, ParametersHolder) -> GetInventorySoundBanksUseCase {
	/**
	 * The parameters holder is never read; a scope without a repository definition makes scope.get
	 * throw.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): GetInventorySoundBanksUseCase =
		GetInventorySoundBanksUseCase(
			scope.get<IInventoryRepository>()
		)

}
