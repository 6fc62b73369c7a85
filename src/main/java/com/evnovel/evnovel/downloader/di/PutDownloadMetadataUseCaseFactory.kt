/*
 * Builds PutDownloadMetadataUseCase for Koin, giving it the IDownloaderRepository resolved from
 * the calling scope.
 */
package com.evnovel.evnovel.downloader.di

import com.evnovel.evnovel.downloader.domain.IDownloaderRepository
import com.evnovel.evnovel.downloader.domain.useCase.PutDownloadMetadataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PutDownloadMetadataUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	/**
	 * Ignores the parameters and returns Any, so the registration must declare the bound type.
	 */
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	): Any =
		PutDownloadMetadataUseCase(
			scope.get<IDownloaderRepository>(),
		)
}
