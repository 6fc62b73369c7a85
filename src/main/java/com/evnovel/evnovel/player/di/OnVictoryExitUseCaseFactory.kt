/*
 * Koin definition function that constructs OnVictoryExitUseCase around the IPlayerService from the
 * given scope, building a new use case each time invoke runs.
 */
package com.evnovel.evnovel.player.di

import com.evnovel.evnovel.player.domain.IPlayerService
import com.evnovel.evnovel.player.domain.useCase.OnVictoryExitUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OnVictoryExitUseCaseFactory :
    (Scope, ParametersHolder) -> OnVictoryExitUseCase {
    override fun invoke(
        factory: Scope,
        parameters: ParametersHolder,
    ): OnVictoryExitUseCase = OnVictoryExitUseCase(factory.get<IPlayerService>())
}
