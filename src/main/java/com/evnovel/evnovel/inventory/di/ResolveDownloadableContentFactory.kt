/*
 * Creates a ResolveDownloadableContentUseCase by resolving five catalog use cases and the
 * inventory repository from the given Koin scope. Together these cover scenes, ambiences,
 * one-shots, sound banks and media.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogAmbiencesUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogMediaUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogOneShotsUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogScenesUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogSoundBanksUseCase
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveDownloadableContentUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ResolveDownloadableContentFactory : (Scope, ParametersHolder) -> ResolveDownloadableContentUseCase {
	/**
	 * The six arguments are positional and must stay in the constructor's order. Every dependency
	 * comes from the scope and the parameters holder is unused, so a caller cannot supply or
	 * override any collaborator per call.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): ResolveDownloadableContentUseCase =
		ResolveDownloadableContentUseCase(
			scope.get<GetCatalogScenesUseCase>(),
			scope.get<GetCatalogAmbiencesUseCase>(),
			scope.get<GetCatalogOneShotsUseCase>(),
			scope.get<GetCatalogSoundBanksUseCase>(),
			scope.get<GetCatalogMediaUseCase>(),
			scope.get<IInventoryRepository>()
		)

}
