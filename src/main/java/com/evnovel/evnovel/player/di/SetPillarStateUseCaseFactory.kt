/*
 * Builds SetPillarStateUseCase for Koin around the scope's IPlayerService, which it passes to the
 * constructor; resolution fails if that interface is not declared in the scope.
 */
package com.evnovel.evnovel.player.di

import com.evnovel.evnovel.player.domain.IPlayerService
import com.evnovel.evnovel.player.domain.useCase.SetPillarStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SetPillarStateUseCaseFactory :
    (Scope, ParametersHolder) -> SetPillarStateUseCase {
    override fun invoke(
        factory: Scope,
        parameters: ParametersHolder,
    ): SetPillarStateUseCase = SetPillarStateUseCase(factory.get<IPlayerService>())
}
