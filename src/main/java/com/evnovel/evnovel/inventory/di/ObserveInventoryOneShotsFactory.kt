/*
 * Builds an ObserveInventoryOneShotsUseCase from the inventory repository in the given Koin scope.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryOneShotsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveInventoryOneShotsFactory : (Scope, ParametersHolder) -> ObserveInventoryOneShotsUseCase {
	/**
	 * Only the scope supplies the repository; caller parameters are ignored, and a missing
	 * definition makes scope.get throw.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): ObserveInventoryOneShotsUseCase =
		ObserveInventoryOneShotsUseCase(
			scope.get<IInventoryRepository>()
		)

}
