package com.evnovel.evnovel.player.di

import com.evnovel.evnovel.analytics.domain.useCase.LogAmbienceLevelChangeUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogScenePillarStateChangeUseCase
import com.evnovel.evnovel.foreground.IForegroundServiceController
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventorySceneByIdUseCase
import com.evnovel.evnovel.player.domain.IPlayerService
import com.evnovel.evnovel.player.domain.useCase.SelectSceneUseCase
import com.evnovel.evnovel.session.domain.scene.useCase.EndSceneSessionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SelectSceneUseCaseFactory :
    (Scope, ParametersHolder) -> SelectSceneUseCase {
    /**
     * Values in parameters never reach the constructor.
     */
    override fun invoke(
        factory: Scope,
        parameters: ParametersHolder,
    ): SelectSceneUseCase =
        SelectSceneUseCase(
            factory.get<IPlayerService>(),
            factory.get<IForegroundServiceController>(),
            factory.get<EndSceneSessionUseCase>(),
            factory.get<LogAmbienceLevelChangeUseCase>(),
            factory.get<LogScenePillarStateChangeUseCase>(),
            factory.get<ObserveInventorySceneByIdUseCase>(),
        )
}
