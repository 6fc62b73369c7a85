/*
 * Koin definition function that constructs SetPlaybackStateUseCase with the IPlayerService
 * resolved from the given scope; nothing in parameters affects the result.
 */
package com.evnovel.evnovel.player.di

import com.evnovel.evnovel.player.domain.IPlayerService
import com.evnovel.evnovel.player.domain.useCase.SetPlaybackStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SetPlaybackStateUseCaseFactory :
    (Scope, ParametersHolder) -> SetPlaybackStateUseCase {
    override fun invoke(
        factory: Scope,
        parameters: ParametersHolder,
    ): SetPlaybackStateUseCase = SetPlaybackStateUseCase(factory.get<IPlayerService>())
}
