/*
 * Builds UnselectSceneUseCase from the Koin scope. It uses the player service, the scene-session
 * ending use case, and the ambience-level and pillar-off analytics loggers, passed in the order
 * they are resolved.
 */
package com.evnovel.evnovel.player.di

import com.evnovel.evnovel.analytics.domain.useCase.LogAmbienceLevelChangeUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogPillarOffEventUseCase
import com.evnovel.evnovel.player.domain.IPlayerService
import com.evnovel.evnovel.player.domain.useCase.UnselectSceneUseCase
import com.evnovel.evnovel.session.domain.scene.useCase.EndSceneSessionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UnselectSceneUseCaseFactory :
    (Scope, ParametersHolder) -> UnselectSceneUseCase {
    /**
     * If any of the four types has no declaration in the scope, this resolution fails with a Koin
     * exception.
     */
    override fun invoke(
        factory: Scope,
        parameters: ParametersHolder,
    ): UnselectSceneUseCase =
        UnselectSceneUseCase(
            factory.get<IPlayerService>(),
            factory.get<EndSceneSessionUseCase>(),
            factory.get<LogAmbienceLevelChangeUseCase>(),
            factory.get<LogPillarOffEventUseCase>(),
        )
}
