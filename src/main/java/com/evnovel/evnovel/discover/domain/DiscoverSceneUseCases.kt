/*
 * Collects seven use cases from the inventory and player packages into one immutable bundle that
 * is passed as a single dependency. The class only stores the references. Any order between
 * selecting a scene and adding effects to it is left to the caller.
 */
package com.evnovel.evnovel.discover.domain

import com.evnovel.evnovel.inventory.domain.useCase.AddAmbienceEffectToAllScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddAmbienceEffectToCurrentSceneUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddOneShotEffectToAllScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.AddOneShotEffectToCurrentSceneUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveSfxSceneMembershipUseCase
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase
import com.evnovel.evnovel.player.domain.useCase.SelectSceneUseCase

/**
 * Every property is a val, so a bundle cannot be rewired after it is built; copy is the only way
 * to swap one use case.
 */
data class DiscoverSceneUseCases(
    val selectScene: SelectSceneUseCase,
    val observeSelectedScene: ObserveSelectedSceneUseCase,
    val observeSfxSceneMembership: ObserveSfxSceneMembershipUseCase,
    val addAmbienceToCurrentScene: AddAmbienceEffectToCurrentSceneUseCase,
    val addAmbienceToAllScenes: AddAmbienceEffectToAllScenesUseCase,
    val addOneShotToCurrentScene: AddOneShotEffectToCurrentSceneUseCase,
    val addOneShotToAllScenes: AddOneShotEffectToAllScenesUseCase,
)
