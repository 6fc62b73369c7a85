/*
 * Produces a ResolveRemovablesForScenesUseCase backed only by the inventory repository resolved
 * from the Koin scope.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveRemovablesForScenesUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ResolveRemovablesForScenesFactory : (Scope, ParametersHolder) -> ResolveRemovablesForScenesUseCase {
	/**
	 * The ParametersHolder argument is ignored, so each instance is wired solely from the scope
	 * and takes no call-time values.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): ResolveRemovablesForScenesUseCase =
		ResolveRemovablesForScenesUseCase(
			scope.get<IInventoryRepository>()
		)

}
