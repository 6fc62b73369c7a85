/*
 * Creates ObserveOneShotEffectsUseCase for Koin around the IPlayerService resolved in the scope,
 * so the use case reads from whichever service instance Koin provides for that type.
 */
package com.evnovel.evnovel.player.di

import com.evnovel.evnovel.player.domain.IPlayerService
import com.evnovel.evnovel.player.domain.useCase.ObserveOneShotEffectsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveOneShotEffectsUseCaseFactory :
    (Scope, ParametersHolder) -> ObserveOneShotEffectsUseCase {
    override fun invoke(
        factory: Scope,
        parameters: ParametersHolder,
    ): ObserveOneShotEffectsUseCase = ObserveOneShotEffectsUseCase(factory.get<IPlayerService>())
}
