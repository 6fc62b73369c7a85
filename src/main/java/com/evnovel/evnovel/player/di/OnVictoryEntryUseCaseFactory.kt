/*
 * Creates OnVictoryEntryUseCase for Koin by resolving IPlayerService from the scope passed to
 * invoke and passing it as the only constructor argument.
 */
package com.evnovel.evnovel.player.di

import com.evnovel.evnovel.player.domain.IPlayerService
import com.evnovel.evnovel.player.domain.useCase.OnVictoryEntryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OnVictoryEntryUseCaseFactory :
    (Scope, ParametersHolder) -> OnVictoryEntryUseCase {
    override fun invoke(
        factory: Scope,
        parameters: ParametersHolder,
    ): OnVictoryEntryUseCase = OnVictoryEntryUseCase(factory.get<IPlayerService>())
}
