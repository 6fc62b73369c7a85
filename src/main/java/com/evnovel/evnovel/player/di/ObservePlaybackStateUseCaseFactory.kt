/*
 * Builds ObservePlaybackStateUseCase for Koin by resolving IPlayerService from the calling scope
 * and passing it as the only constructor argument; parameters given at lookup time are not read.
 */
package com.evnovel.evnovel.player.di

import com.evnovel.evnovel.player.domain.IPlayerService
import com.evnovel.evnovel.player.domain.useCase.ObservePlaybackStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObservePlaybackStateUseCaseFactory :
    (Scope, ParametersHolder) -> ObservePlaybackStateUseCase {
    override fun invoke(
        factory: Scope,
        parameters: ParametersHolder,
    ): ObservePlaybackStateUseCase = ObservePlaybackStateUseCase(factory.get<IPlayerService>())
}
