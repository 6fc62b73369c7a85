/*
 * Creates ObserveVictoryProgressUseCase for Koin from the IPlayerService resolved in the scope,
 * and fails with a Koin exception if that interface has no declaration there.
 */
package com.evnovel.evnovel.player.di

import com.evnovel.evnovel.player.domain.IPlayerService
import com.evnovel.evnovel.player.domain.useCase.ObserveVictoryProgressUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveVictoryProgressUseCaseFactory :
    (Scope, ParametersHolder) -> ObserveVictoryProgressUseCase {
    override fun invoke(
        factory: Scope,
        parameters: ParametersHolder,
    ): ObserveVictoryProgressUseCase = ObserveVictoryProgressUseCase(factory.get<IPlayerService>())
}
