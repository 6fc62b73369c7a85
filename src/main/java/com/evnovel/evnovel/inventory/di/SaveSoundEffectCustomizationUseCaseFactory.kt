/*
 * Wires a SaveSoundEffectCustomizationUseCase to the same dependency types as the scene variant
 * for configuration and ambience level, plus the sound-effect customization logger, each fetched
 * from the Koin scope.
 */
package com.evnovel.evnovel.inventory.di

import com.evnovel.evnovel.analytics.domain.useCase.LogAmbienceLevelChangeUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogSfxCustomizationUseCase
import com.evnovel.evnovel.inventory.domain.useCase.SaveSoundEffectCustomizationUseCase
import com.evnovel.evnovel.inventory.domain.useCase.UpdateSceneConfigurationUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SaveSoundEffectCustomizationUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Only the third argument differs from SaveSceneCustomizationUseCaseFactory, and
        // resolution parameters are ignored here as well.
        return SaveSoundEffectCustomizationUseCase(
            scope.get<UpdateSceneConfigurationUseCase>(),
            scope.get<LogAmbienceLevelChangeUseCase>(),
            scope.get<LogSfxCustomizationUseCase>(),
        )
    }
}
