/*
 * Registers the player feature's objects with Koin so the view model, domain service, data source
 * and use cases can be built from one another's declared types. The view model and the use cases
 * sit on top of one `PlayerService` singleton, which is exposed through `IPlayerService`. That
 * service runs its work in a shared coroutine scope. Use cases are made fresh on each injection,
 * so any state that must persist across them lives in the singletons.
 */
package com.evnovel.evnovel.player.di

import com.evnovel.evnovel.player.data.IMixValuesDataSource
import com.evnovel.evnovel.player.data.MixValuesOfflineDataSource
import com.evnovel.evnovel.player.domain.IPlayerService
import com.evnovel.evnovel.player.domain.IntensityDeduplicationTracker
import com.evnovel.evnovel.player.domain.service.PlayerService
import com.evnovel.evnovel.player.domain.useCase.AnchorIntensityBaselineUseCase
import com.evnovel.evnovel.player.domain.useCase.ExecutePlayerCommandUseCase
import com.evnovel.evnovel.player.domain.useCase.ObserveAmbienceStatesUseCase
import com.evnovel.evnovel.player.domain.useCase.ObserveOneShotEffectsUseCase
import com.evnovel.evnovel.player.domain.useCase.ObservePillarStateUseCase
import com.evnovel.evnovel.player.domain.useCase.ObservePlaybackStateUseCase
import com.evnovel.evnovel.player.domain.useCase.ObservePlayerDataUseCase
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase
import com.evnovel.evnovel.player.domain.useCase.ObserveVictoryProgressUseCase
import com.evnovel.evnovel.player.domain.useCase.OnVictoryEntryUseCase
import com.evnovel.evnovel.player.domain.useCase.OnVictoryExitUseCase
import com.evnovel.evnovel.player.domain.useCase.SelectSceneUseCase
import com.evnovel.evnovel.player.domain.useCase.SetPillarStateUseCase
import com.evnovel.evnovel.player.domain.useCase.SetPlaybackStateUseCase
import com.evnovel.evnovel.player.domain.useCase.UnselectSceneUseCase
import com.evnovel.evnovel.player.presentation.PlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin module for the Player feature.
 *
 * This module provides dependencies for the [PlayerViewModel] and the player domain layer.
 */
val playerModule = module {

    // Registered only under the `playerScope` qualifier, so an unqualified `CoroutineScope` lookup
    // will not find it. `SupervisorJob` keeps one failing child coroutine from cancelling its
    // siblings, and the scope lives as long as the Koin container.
    single<CoroutineScope>(named("playerScope")) {
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    viewModelOf(::PlayerViewModel)

    // The three unqualified `get()` calls resolve by the types of the constructor parameters. The
    // last argument must carry the qualifier to reach the scope above, and `bind` makes
    // `IPlayerService` lookups return this same instance.
    single {
        PlayerService(
            get(),
            get(),
            get(),
            get(qualifier = named("playerScope"))
        )
    } bind IPlayerService::class

    singleOf(::MixValuesOfflineDataSource) bind IMixValuesDataSource::class

    factoryOf(::ObservePlayerDataUseCase)
    // A singleton among factories, so every use case instance that injects it shares one tracker
    // and its state.
    singleOf(::IntensityDeduplicationTracker)
    // `factoryOf` builds a new instance on every request, so these use cases should not hold state
    // that must survive between injections.
    factoryOf(::ExecutePlayerCommandUseCase)
    factoryOf(::AnchorIntensityBaselineUseCase)
    factoryOf(::SelectSceneUseCase)
    factoryOf(::UnselectSceneUseCase)
    factoryOf(::ObservePlaybackStateUseCase)
    factoryOf(::ObservePillarStateUseCase)
    factoryOf(::ObserveVictoryProgressUseCase)
    factoryOf(::ObserveSelectedSceneUseCase)
    factoryOf(::ObserveAmbienceStatesUseCase)
    factoryOf(::ObserveOneShotEffectsUseCase)
    factoryOf(::SetPlaybackStateUseCase)
    factoryOf(::SetPillarStateUseCase)
    factoryOf(::OnVictoryEntryUseCase)
    factoryOf(::OnVictoryExitUseCase)
}
