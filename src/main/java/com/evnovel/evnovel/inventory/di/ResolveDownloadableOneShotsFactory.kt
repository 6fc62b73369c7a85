/*
 * Builds a ResolveDownloadableOneShotsUseCase for Koin by pulling its four collaborators from the
 * calling scope: three catalog use cases (one-shots, sound banks, media) and the inventory
 * repository.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogMediaUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogOneShotsUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogSoundBanksUseCase
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveDownloadableOneShotsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ResolveDownloadableOneShotsFactory : (Scope, ParametersHolder) -> ResolveDownloadableOneShotsUseCase {
	/**
	 * The parameters holder is never read. The arguments are positional, so their order must match
	 * the use case constructor. Any type with no definition in the scope makes scope.get throw
	 * instead of returning an instance.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): ResolveDownloadableOneShotsUseCase =
		ResolveDownloadableOneShotsUseCase(
			scope.get<GetCatalogOneShotsUseCase>(),
			scope.get<GetCatalogSoundBanksUseCase>(),
			scope.get<GetCatalogMediaUseCase>(),
			scope.get<IInventoryRepository>()
		)

}
