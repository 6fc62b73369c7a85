/*
 * What the player screens show of the selected scene, its ambiences and its one-shots, with
 * localized names, and the category groups the ambience and one-shot tabs list them in.
 */
package com.evnovel.evnovel.player.presentation.models

import com.evnovel.evnovel.catalog.domain.models.SoundEffectCategory
import com.evnovel.evnovel.core.domain.localization.resolveLocalized
import com.evnovel.evnovel.player.domain.models.AmbienceId
import com.evnovel.evnovel.player.domain.models.AmbiencePlaybackLevel
import com.evnovel.evnovel.player.domain.models.OneShotId
import com.evnovel.evnovel.player.domain.models.PlayerAmbience
import com.evnovel.evnovel.player.domain.models.PlayerAmbienceVariation
import com.evnovel.evnovel.player.domain.models.PlayerOneShot
import com.evnovel.evnovel.player.domain.models.PlayerScene

/**
 * name holds the string resolveLocalized returned when this object was built.
 */
data class PlayerUIScene(
    val id: String,
    val name: String,
    val sceneImageUrl: String,
    val hasVocals: Boolean,
    val setEvents: List<PlayerAmbienceVariation>,
) {
    /**
     * PlayerState calls this through ::PlayerUIScene whenever a scene is selected.
     */
    constructor(scene: PlayerScene) : this(scene.id, scene.name.resolveLocalized(), scene.imageUrl, scene.hasVocals, scene.setEvents)
}

/**
 * level comes from the player's ambience map, not from the ambience. Data-class equality compares
 * it too, so the same ambience at two levels gives unequal effects.
 */
data class PlayerUIAmbienceEffect(
    val id: AmbienceId,
    val name: String,
    val isPremium: Boolean,
    val iconUrl: String,
    val level: AmbiencePlaybackLevel,
) {
    /**
     * PlayerState calls this once for each map entry, for both the flat list and the grouped list.
     */
    constructor(ambience: PlayerAmbience, level: AmbiencePlaybackLevel) :
        this(ambience.id, ambience.name.resolveLocalized(), ambience.isPremium, ambience.iconUrl, level)
}

data class PlayerUIOneShotEffect(
    val id: OneShotId,
    val name: String,
    val isPremium: Boolean,
    val iconUrl: String,
    /** How long the card stays lit after a tap. */
    val tapDurationSeconds: Double,
) {
    /**
     * PlayerState uses this as a function reference to map every one-shot in a group.
     */
    constructor(oneShot: PlayerOneShot) :
        this(oneShot.id, oneShot.name.resolveLocalized(), oneShot.isPremium, oneShot.iconUrl, oneShot.tapDurationSeconds)
}

/**
 * ambiences keep the order they were given in.
 */
data class PlayerAmbienceGroup(val category: SoundEffectCategory, val ambiences: List<PlayerUIAmbienceEffect>)

/**
 * oneShots keep the order they were given in.
 */
data class PlayerOneShotGroup(val category: SoundEffectCategory, val oneShots: List<PlayerUIOneShotEffect>)
