/*
 * Creates an ObserveUpdateAvailableUseCase by taking an inventory repository, two catalog
 * observers and a logger from a Koin scope and handing them to its constructor. Each invoke call
 * resolves them again and returns a new object typed as Any, which is the shape Koin expects from
 * a definition function.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.catalog.domain.useCase.ObserveCatalogVersionUseCase
import com.evnovel.evnovel.catalog.domain.useCase.ObserveIsCatalogLoadedUseCase
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.ObserveUpdateAvailableUseCase
import com.evnovel.evnovel.logging.ILogger

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 *  Factory to create a [ObserveUpdateAvailableUseCase] with all its dependencies injected.
 */
internal class ObserveUpdateAvailableUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {

        // The declared type drives Koin's reified get, so this asks for whatever is bound to the
        // IInventoryRepository interface. If no binding exists, get throws.
        val inventoryRepository: IInventoryRepository = scope.get()

        val observeCatalogVersionUseCase: ObserveCatalogVersionUseCase = scope.get()
        val observeIsCatalogLoadedUseCase: ObserveIsCatalogLoadedUseCase = scope.get()
        val logger: ILogger = scope.get()

        return ObserveUpdateAvailableUseCase(
            inventoryRepository,
            observeCatalogVersionUseCase,
            observeIsCatalogLoadedUseCase,
            logger
        )
    }
}
