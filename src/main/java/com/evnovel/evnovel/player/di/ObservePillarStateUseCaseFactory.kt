/*
 * Koin definition function that creates ObservePillarStateUseCase around the IPlayerService found
 * in the scope, so each call wraps whichever service instance Koin provides for that type.
 */
package com.evnovel.evnovel.player.di

import com.evnovel.evnovel.player.domain.IPlayerService
import com.evnovel.evnovel.player.domain.useCase.ObservePillarStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObservePillarStateUseCaseFactory :
    (Scope, ParametersHolder) -> ObservePillarStateUseCase {
    override fun invoke(
        factory: Scope,
        parameters: ParametersHolder,
    ): ObservePillarStateUseCase = ObservePillarStateUseCase(factory.get<IPlayerService>())
}
