/*
 * Wires a SaveSceneCustomizationUseCase to the scene-configuration use case and two analytics use
 * cases, all fetched from the Koin scope. The ParametersHolder goes unused.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.analytics.domain.useCase.LogAmbienceLevelChangeUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogSceneCustomizationUseCase
import com.evnovel.evnovel.inventory.domain.useCase.SaveSceneCustomizationUseCase
import com.evnovel.evnovel.inventory.domain.useCase.UpdateSceneConfigurationUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SaveSceneCustomizationUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The ambience-level logger comes before the scene-customization logger to match the
        // constructor's parameter order; swapping them would fail to compile or misassign if the
        // types ever coincided.
        return SaveSceneCustomizationUseCase(
            scope.get<UpdateSceneConfigurationUseCase>(),
            scope.get<LogAmbienceLevelChangeUseCase>(),
            scope.get<LogSceneCustomizationUseCase>(),
        )
    }
}
