/*
 * Builds ObserveAmbienceStatesUseCase for Koin; its only dependency, IPlayerService, is looked up
 * in the scope passed to invoke, and it is passed to the constructor unchanged.
 */
package com.evnovel.evnovel.player.di

import com.evnovel.evnovel.player.domain.IPlayerService
import com.evnovel.evnovel.player.domain.useCase.ObserveAmbienceStatesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveAmbienceStatesUseCaseFactory :
    (Scope, ParametersHolder) -> ObserveAmbienceStatesUseCase {
    override fun invoke(
        factory: Scope,
        parameters: ParametersHolder,
    ): ObserveAmbienceStatesUseCase = ObserveAmbienceStatesUseCase(factory.get<IPlayerService>())
}
