/*
 * Koin definition factory that resolves the IInventoryOfflineDataSource from the scope and wraps
 * it in an InventoryRepositoryImpl; the parameters holder is not read.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.inventory.data.InventoryRepositoryImpl
import com.evnovel.evnovel.inventory.domain.IInventoryOfflineDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InventoryRepositoryFactory : Function2<Scope, ParametersHolder, Any> {

	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		val source = scope.get<IInventoryOfflineDataSource>()
		return InventoryRepositoryImpl(source)
	}
}
