/*
 * Builds AnchorIntensityBaselineUseCase from the Koin scope around the
 * IntensityDeduplicationTracker resolved there. ExecutePlayerCommandUseCaseFactory resolves the
 * same type, so both use cases get whichever tracker instance Koin supplies.
 */
package com.evnovel.evnovel.player.di

import com.evnovel.evnovel.player.domain.IntensityDeduplicationTracker
import com.evnovel.evnovel.player.domain.useCase.AnchorIntensityBaselineUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AnchorIntensityBaselineUseCaseFactory :
    (Scope, ParametersHolder) -> AnchorIntensityBaselineUseCase {
    override fun invoke(
        factory: Scope,
        parameters: ParametersHolder,
    ): AnchorIntensityBaselineUseCase = AnchorIntensityBaselineUseCase(factory.get<IntensityDeduplicationTracker>())
}
