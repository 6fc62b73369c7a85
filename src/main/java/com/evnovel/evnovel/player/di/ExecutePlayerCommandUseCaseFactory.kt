/*
 * Builds ExecutePlayerCommandUseCase from the Koin scope. It resolves the player service, the
 * sound engine service, seven analytics logging use cases and the intensity deduplication tracker.
 * Koin calls invoke as the definition function, and each get looks up one declared type in the
 * scope. The results go straight to the constructor in the order it declares them.
 */
package com.evnovel.evnovel.player.di

import com.evnovel.evnovel.analytics.domain.useCase.LogAmbienceLevelChangeUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogIntensityChangeUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogMixPresetChangeUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogOneShotPlayedUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogPartyEqChangeUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogResetDefaultAudioSettingsUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogScenePillarStateChangeUseCase
import com.evnovel.evnovel.player.domain.IPlayerService
import com.evnovel.evnovel.player.domain.IntensityDeduplicationTracker
import com.evnovel.evnovel.player.domain.useCase.ExecutePlayerCommandUseCase
import com.evnovel.evnovel.soundEngine.domain.service.ISoundEngineService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ExecutePlayerCommandUseCaseFactory :
    (Scope, ParametersHolder) -> ExecutePlayerCommandUseCase {
    /**
     * Each get<T> names its type explicitly, so the arguments must follow the constructor's
     * parameter order. Nothing is taken from parameters. If any of the ten types has no
     * declaration in the scope, Koin throws when this use case is resolved.
     */
    override fun invoke(
        factory: Scope,
        parameters: ParametersHolder,
    ): ExecutePlayerCommandUseCase =
        ExecutePlayerCommandUseCase(
            factory.get<IPlayerService>(),
            factory.get<ISoundEngineService>(),
            factory.get<LogMixPresetChangeUseCase>(),
            factory.get<LogPartyEqChangeUseCase>(),
            factory.get<LogResetDefaultAudioSettingsUseCase>(),
            factory.get<LogScenePillarStateChangeUseCase>(),
            factory.get<LogAmbienceLevelChangeUseCase>(),
            factory.get<LogOneShotPlayedUseCase>(),
            factory.get<LogIntensityChangeUseCase>(),
            factory.get<IntensityDeduplicationTracker>(),
        )
}
