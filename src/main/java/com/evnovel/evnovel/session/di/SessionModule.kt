/*
 * Registers the session feature's Koin bindings. Repositories and tracker services for app and
 * scene sessions are singletons, while the use cases are factories. Both trackers are also
 * collected into a shared tracker list. The included platform module supplies the remaining
 * platform-specific definitions.
 */
package com.evnovel.evnovel.session.di

import com.evnovel.evnovel.session.data.app.AppSessionRepository
import com.evnovel.evnovel.session.data.scene.SceneSessionRepository
import com.evnovel.evnovel.session.domain.ISessionTracker
import com.evnovel.evnovel.session.domain.SessionLifecycleManager
import com.evnovel.evnovel.session.domain.app.AppSessionFlowObserver
import com.evnovel.evnovel.session.domain.app.AppSessionTrackerService
import com.evnovel.evnovel.session.domain.app.IAppSessionRepository
import com.evnovel.evnovel.session.domain.app.IAppSessionTrackerService
import com.evnovel.evnovel.session.domain.scene.ISceneSessionRepository
import com.evnovel.evnovel.session.domain.scene.ISceneSessionTrackerService
import com.evnovel.evnovel.session.domain.scene.SceneSessionTrackerService
import com.evnovel.evnovel.session.domain.scene.useCase.EndSceneSessionUseCase
import com.evnovel.evnovel.session.domain.scene.useCase.SceneSessionIntensityChangeUseCase
import org.koin.core.qualifier.named
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

val sessionModule = module {
    includes(platformSessionModule)

    // App Session
    singleOf(::AppSessionRepository) {
        // Binding the interface exposes this one singleton under both its concrete type and
        // IAppSessionRepository.
        bind<IAppSessionRepository>()
    }

    singleOf(::AppSessionTrackerService) {
        bind<IAppSessionTrackerService>()
    }

    singleOf(::AppSessionFlowObserver)

    // Scene Session
    singleOf(::SceneSessionRepository) {
        bind<ISceneSessionRepository>()
    }

    // The explicit lambda lets the last argument be resolved by the "playerScope" qualifier. The
    // other eight arguments resolve by type alone.
    single {
        SceneSessionTrackerService(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(named("playerScope"))
        )
    }.bind<ISceneSessionTrackerService>()

    // Each injection gets a new use case instance.
    factoryOf(::EndSceneSessionUseCase)
    factoryOf(::SceneSessionIntensityChangeUseCase)

    // Aggregator + Lifecycle Manager
    single<List<ISessionTracker>> {
        // Resolving through the interfaces puts the same singletons bound above into the list, app
        // tracker first.
        listOf(
            get<IAppSessionTrackerService>(),
            get<ISceneSessionTrackerService>()
        )
    }

    singleOf(::SessionLifecycleManager)
}
