/*
 * Observe the installed scenes, ambiences and one-shots as Library models; each list is re-sent
 * whenever the inventory changes.
 */
package com.evnovel.evnovel.library.domain.useCase

import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.library.domain.models.toLibraryAmbienceSoundEffect
import com.evnovel.evnovel.library.domain.models.toLibraryOneShotSoundEffect
import com.evnovel.evnovel.library.domain.models.toLibraryScene
import kotlinx.coroutines.flow.map

class GetLibraryScenesUseCase(private val inventoryRepository: IInventoryRepository) {
    /**
     * Every repository emission is mapped as a whole list with no distinct check, so a re-emitted
     * equal list reaches collectors again.
     */
    operator fun invoke() = inventoryRepository.getScenesFlow().map { list -> list.map { it.toLibraryScene() } }
}

class GetLibraryAmbiencesUseCase(private val inventoryRepository: IInventoryRepository) {
    /**
     * Each ambience's category name is resolved to one localized string by the Library mapper at
     * the time of the emission.
     */
    operator fun invoke() =
        inventoryRepository.getAmbienceSoundEffectsFlow().map { list -> list.map { it.toLibraryAmbienceSoundEffect() } }
}

class GetLibraryOneShotsUseCase(private val inventoryRepository: IInventoryRepository) {
    /**
     * Same as the ambience query, using the one-shot flow and mapper.
     */
    operator fun invoke() =
        inventoryRepository.getOneShotSoundEffectsFlow().map { list -> list.map { it.toLibraryOneShotSoundEffect() } }
}
