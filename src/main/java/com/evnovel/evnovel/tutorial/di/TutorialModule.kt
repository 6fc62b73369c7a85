/*
 * Koin module that wires the tutorial feature. One scope, the repository, the spotlight service
 * and TutorialService are singletons, so every consumer shares them. The use cases are factories.
 * Closing the container cancels the shared coroutine scope through onClose.
 */
package com.evnovel.evnovel.tutorial.di

import com.evnovel.evnovel.core.domain.connectivity.IConnectivityProvider
import com.evnovel.evnovel.tutorial.data.TutorialRepositoryImpl
import com.evnovel.evnovel.tutorial.domain.ITutorialRepository
import com.evnovel.evnovel.tutorial.domain.TutorialService
import com.evnovel.evnovel.tutorial.domain.spotlight.ISpotlightService
import com.evnovel.evnovel.tutorial.domain.spotlight.SpotlightService
import com.evnovel.evnovel.tutorial.domain.useCase.CheckExploreSelectedUseCase
import com.evnovel.evnovel.tutorial.domain.useCase.CheckLocationAmbienceSelectedUseCase
import com.evnovel.evnovel.tutorial.domain.useCase.CheckTutorialPrerequisitesUseCase
import com.evnovel.evnovel.tutorial.domain.useCase.ExecuteTutorialCommandUseCase
import com.evnovel.evnovel.tutorial.domain.useCase.ObserveTutorialStateUseCase
import com.evnovel.evnovel.tutorial.domain.useCase.SetSkipTutorialUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.dsl.onClose

val tutorialModule = module {
    // SupervisorJob keeps one failed child coroutine from cancelling the others or the scope. The
    // name qualifier keeps this binding apart from any unqualified CoroutineScope.
    single<CoroutineScope>(named("tutorialScope")) {
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }.onClose { it?.cancel() }

    // bind registers the one instance under ITutorialRepository too, so callers can ask for the
    // interface.
    singleOf(::TutorialRepositoryImpl) bind ITutorialRepository::class
    // factoryOf builds a new use case on each injection, with its constructor arguments resolved
    // by type.
    factoryOf(::SetSkipTutorialUseCase)
    factoryOf(::CheckLocationAmbienceSelectedUseCase)
    factoryOf(::CheckExploreSelectedUseCase)
    factoryOf(::CheckTutorialPrerequisitesUseCase)
    singleOf(::SpotlightService) bind ISpotlightService::class
    // Each bare get() resolves by the type of its constructor parameter, so the argument order
    // must match TutorialService's constructor. The scope needs its name qualifier to resolve.
    single {
        // Connectivity and spotlight are resolved before the repository
        val connectivityProvider: IConnectivityProvider = get()
        val spotlightService: ISpotlightService = get()
        TutorialService(
            connectivityProvider, get(), spotlightService, get(), get(), get(), get(), get(),
            get(named("tutorialScope"))
        )
    }
    factoryOf(::ExecuteTutorialCommandUseCase)
    factoryOf(::ObserveTutorialStateUseCase)
}
