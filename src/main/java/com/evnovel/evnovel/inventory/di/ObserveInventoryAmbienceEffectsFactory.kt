/*
 * Builds an ObserveInventoryAmbienceEffectsUseCase from the inventory repository in the given Koin
 * scope.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryAmbienceEffectsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveInventoryAmbienceEffectsFactory : (Scope, ParametersHolder) -> ObserveInventoryAmbienceEffectsUseCase {
	/**
	 * Only the scope supplies the repository; caller parameters are ignored, and a missing
	 * definition makes scope.get throw.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): ObserveInventoryAmbienceEffectsUseCase =
		ObserveInventoryAmbienceEffectsUseCase(
			scope.get<IInventoryRepository>()
		)

}
