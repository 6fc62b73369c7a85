/*
 * Groups seven scene-related use cases into one value. Selecting a scene and observing the
 * selected one come from the player domain; observing sound-effect scene membership and adding
 * effects to scenes come from the inventory domain.
 */
package com.evnovel.evnovel.library.domain

import com.evnovel.evnovel.inventory.domain.useCase.AddAmbienceEffectToAllScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddAmbienceEffectToCurrentSceneUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddOneShotEffectToAllScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddOneShotEffectToCurrentSceneUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveSfxSceneMembershipUseCase
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase
import com.evnovel.evnovel.player.domain.useCase.SelectSceneUseCase

/**
 * Ambience and one-shot effects each have two separate adders, one for the current scene and one
 * for all scenes. Callers choose the scope by picking the property, not by passing a flag.
 */
data class LibrarySceneUseCases(
    val selectScene: SelectSceneUseCase,
    val observeSelectedScene: ObserveSelectedSceneUseCase,
    val observeSfxSceneMembership: ObserveSfxSceneMembershipUseCase,
    val addAmbienceToCurrentScene: AddAmbienceEffectToCurrentSceneUseCase,
    val addAmbienceToAllScenes: AddAmbienceEffectToAllScenesUseCase,
    val addOneShotToCurrentScene: AddOneShotEffectToCurrentSceneUseCase,
    val addOneShotToAllScenes: AddOneShotEffectToAllScenesUseCase
)
