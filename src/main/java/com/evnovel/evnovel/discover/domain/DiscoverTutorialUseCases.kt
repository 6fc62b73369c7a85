/*
 * Bundles the two tutorial use cases the Discover screen needs: observing the tutorial state and
 * sending tutorial commands.
 */
package com.evnovel.evnovel.discover.domain

import com.evnovel.evnovel.tutorial.domain.useCase.ExecuteTutorialCommandUseCase
import com.evnovel.evnovel.tutorial.domain.useCase.ObserveTutorialStateUseCase

data class DiscoverTutorialUseCases(
    val observeTutorialState: ObserveTutorialStateUseCase,
    val executeTutorialCommand: ExecuteTutorialCommandUseCase,
)
