/*
 * Builds an ObserveSfxSceneMembershipUseCase from two other use cases resolved from the Koin
 * scope: the player's selected-scene observer and the inventory scene observer.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveSfxSceneMembershipUseCase
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveSfxSceneMembershipFactory : (Scope, ParametersHolder) -> ObserveSfxSceneMembershipUseCase {
	/**
	 * Both dependencies are use cases rather than repositories, so the scope needs definitions for
	 * each of them; the parameters holder is unused.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): ObserveSfxSceneMembershipUseCase =
		ObserveSfxSceneMembershipUseCase(
			scope.get<ObserveSelectedSceneUseCase>(),
			scope.get<ObserveInventoryScenesUseCase>()
		)

}
