/*
 * Koin definition function that builds a new ObserveSelectedSceneUseCase on each call, handing it
 * the IPlayerService resolved from the scope and ignoring lookup parameters.
 */
package com.evnovel.evnovel.player.di

import com.evnovel.evnovel.player.domain.IPlayerService
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveSelectedSceneUseCaseFactory :
    (Scope, ParametersHolder) -> ObserveSelectedSceneUseCase {
    override fun invoke(
        factory: Scope,
        parameters: ParametersHolder,
    ): ObserveSelectedSceneUseCase = ObserveSelectedSceneUseCase(factory.get<IPlayerService>())
}
