/*
 * Builds a CheckInventoryNeedsUpdateUseCase from two scope-resolved dependencies, the inventory
 * repository and the logger.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.CheckInventoryNeedsUpdateUseCase
import com.evnovel.evnovel.logging.ILogger

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CheckInventoryNeedsUpdateFactory : (Scope, ParametersHolder) -> CheckInventoryNeedsUpdateUseCase {
	/**
	 * The arguments are positional, repository first and logger second. The parameters holder is
	 * not consulted.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): CheckInventoryNeedsUpdateUseCase =
		CheckInventoryNeedsUpdateUseCase(
			scope.get<IInventoryRepository>(),
			scope.get<ILogger>()
		)

}
