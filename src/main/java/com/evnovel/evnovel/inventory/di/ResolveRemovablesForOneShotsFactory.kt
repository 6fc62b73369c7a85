/*
 * Produces a ResolveRemovablesForOneShotsUseCase backed only by the inventory repository resolved
 * from the Koin scope.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveRemovablesForOneShotsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ResolveRemovablesForOneShotsFactory : (Scope, ParametersHolder) -> ResolveRemovablesForOneShotsUseCase {
	/**
	 * Parameters passed by the caller are ignored; without a repository definition in the scope,
	 * scope.get throws and no instance is built.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): ResolveRemovablesForOneShotsUseCase =
		ResolveRemovablesForOneShotsUseCase(
			scope.get<IInventoryRepository>()
		)

}
