/*
 * Registers the analytics dependency graph with Koin. Platform bindings are included first, and
 * one app-wide analytics service runs on its own background coroutine scope. Each logging use case
 * is built fresh on every request from scene and pillar observers, the content-name lookup and the
 * analytics sink. Because Koin resolves definitions lazily, the order of definitions inside the
 * module does not matter.
 */
package com.evnovel.evnovel.analytics.di

import com.evnovel.evnovel.analytics.domain.service.AppScopeAnalyticsService
import com.evnovel.evnovel.analytics.domain.useCase.GetAnalyticsContentNameUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogAmbienceLevelChangeUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogIntensityChangeUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogMixPresetChangeUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogOneShotPlayedUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogPartyEqChangeUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogPillarOffEventUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogResetDefaultAudioSettingsUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogSceneCustomizationUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogScenePillarStateChangeUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogSfxCustomizationUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.dsl.onClose

val analyticsModule = module {
    // Makes the platform module's definitions resolvable here, so the get() calls below can be
    // satisfied by either module.
    includes(platformAnalyticsModule)

    // SupervisorJob keeps one failing child coroutine from cancelling the scope or its siblings,
    // and Dispatchers.Default keeps the work off the main thread. The qualifier keeps this scope
    // apart from any other CoroutineScope binding, so only callers that ask for the name receive
    // it.
    single<CoroutineScope>(named("analyticsServiceScope")) {
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    // Analytics Services
    single {
        // A single keeps one service observing user, data and config for the whole app. When Koin
        // closes the definition, the onClose hook calls close() on the instance, and the safe call
        // skips it if the instance is null.
        AppScopeAnalyticsService(
            observeCurrentUserUseCase = get(),
            observeUserDataUseCase = get(),
            observeAppConfigUseCase = get(),
            getDeviceIdUseCase = get(),
            setSubscriptionAnalyticsIdUseCase = get(),
            sessionTrackers = get(),
            analytics = get(),
            attribution = get(),
            logger = get(),
            coroutineScope = get(named("analyticsServiceScope"))
        )
    } onClose { it?.close() }

    // Analytics UseCases
    factory {
        // Factories return a new instance per get(), so each use case below that takes
        // getAnalyticsContentName gets its own lookup rather than a shared one.
        GetAnalyticsContentNameUseCase(
            catalogRepository = get(),
            logger = get()
        )
    }
    factory {
        LogAmbienceLevelChangeUseCase(
            observeSelectedScene = get(),
            observeAmbienceStates = get(),
            getAnalyticsContentNameUseCase = get(),
            sceneSessionTracker = get(),
            analytics = get(),
            clock = get()
        )
    }
    factory {
        LogIntensityChangeUseCase(
            observeSelectedScene = get(),
            observePillarState = get(),
            sceneSessionIntensityChange = get(),
            getAnalyticsContentNameUseCase = get(),
            analytics = get()
        )
    }
    factory {
        LogMixPresetChangeUseCase(
            analytics = get()
        )
    }
    factory {
        LogOneShotPlayedUseCase(
            observeSelectedScene = get(),
            getAnalyticsContentNameUseCase = get(),
            sceneSessionTracker = get(),
            sessionTrackerService = get(),
            analytics = get()
        )
    }
    factory {
        LogPartyEqChangeUseCase(
            observeSelectedScene = get(),
            getAnalyticsContentNameUseCase = get(),
            analytics = get()
        )
    }
    factory {
        // logScenePillarStateChange is built by the factory for LogScenePillarStateChangeUseCase
        // in this same module.
        LogPillarOffEventUseCase(
            observePillarState = get(),
            logScenePillarStateChangeUseCase = get()
        )
    }
    factory {
        LogResetDefaultAudioSettingsUseCase(
            observeSelectedScene = get(),
            getAnalyticsContentNameUseCase = get(),
            analytics = get()
        )
    }
    factory {
        LogScenePillarStateChangeUseCase(
            observeSelectedScene = get(),
            getAnalyticsContentNameUseCase = get(),
            analytics = get()
        )
    }
    // The customization, mix-preset and SFX loggers take only the analytics sink and have no scene
    // or session context injected.
    factory {
        LogSceneCustomizationUseCase(
            analytics = get()
        )
    }
    factory {
        LogSfxCustomizationUseCase(
            analytics = get()
        )
    }
}
