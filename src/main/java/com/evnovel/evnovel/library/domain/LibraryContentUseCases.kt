/*
 * Bundles the Library's content use cases: observing installed scenes, ambiences and one-shots,
 * and removing them.
 */
package com.evnovel.evnovel.library.domain

import com.evnovel.evnovel.inventory.domain.useCase.RemoveAmbienceEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveOneShotEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.RemoveScenesUseCase
import com.evnovel.evnovel.library.domain.useCase.GetLibraryAmbiencesUseCase
import com.evnovel.evnovel.library.domain.useCase.GetLibraryOneShotsUseCase
import com.evnovel.evnovel.library.domain.useCase.GetLibraryScenesUseCase

/**
 * A plain holder, so LibraryViewModel gets six use cases through one parameter. The three get
 * entries emit Library models built from inventory flows, and the three remove entries come from
 * the inventory domain. As a data class, its equality compares the held instances.
 */
data class LibraryContentUseCases(
    val getScenes: GetLibraryScenesUseCase,
    val getAmbiences: GetLibraryAmbiencesUseCase,
    val getOneShots: GetLibraryOneShotsUseCase,
    val removeScenes: RemoveScenesUseCase,
    val removeAmbiences: RemoveAmbienceEffectsUseCase,
    val removeOneShots: RemoveOneShotEffectsUseCase,
)
