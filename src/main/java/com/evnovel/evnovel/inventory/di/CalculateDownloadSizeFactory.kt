/*
 * Constructs a CalculateDownloadSizeUseCase from the downloadable-content resolver and the
 * subscription user-info flow use case, both looked up in the Koin scope.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.inventory.domain.useCase.CalculateDownloadSizeUseCase
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveDownloadableContentUseCase
import com.evnovel.evnovel.subscription.domain.useCase.GetSubscriptionUserInfoFlowUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CalculateDownloadSizeFactory : (Scope, ParametersHolder) -> CalculateDownloadSizeUseCase {
	/**
	 * The resolver is fetched like any other dependency, so the scope must also hold a definition
	 * for it, or scope.get fails here.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): CalculateDownloadSizeUseCase =
		CalculateDownloadSizeUseCase(
			scope.get<ResolveDownloadableContentUseCase>(),
			scope.get<GetSubscriptionUserInfoFlowUseCase>()
		)

}
