/*
 * Bundles the two tutorial use cases the Library screen needs: observing the tutorial state and
 * sending tutorial commands.
 */
package com.evnovel.evnovel.library.domain

import com.evnovel.evnovel.tutorial.domain.useCase.ExecuteTutorialCommandUseCase
import com.evnovel.evnovel.tutorial.domain.useCase.ObserveTutorialStateUseCase

data class LibraryTutorialUseCases(
    val observeTutorialState: ObserveTutorialStateUseCase,
    val executeTutorialCommand: ExecuteTutorialCommandUseCase,
)
