/*
 * Checks a scene's effects against their per-scene soundbank maps, preferring the scene's own id
 * over the "default" key.
 */
package com.evnovel.evnovel.catalog.domain.models

fun Scene.filterPlayableSFX(): Scene {
    // Soundbanks for this scene, falling back to the "default" entry
    fun getSoundbanksForScene(soundbankIdsBySceneId: Map<String, List<String>>): List<String> {
        // An explicit but empty entry for this scene still wins over "default".
        return soundbankIdsBySceneId[this.id]
            ?: soundbankIdsBySceneId["default"]
            ?: emptyList()
    }

    // Drops effects resolving to no soundbank, e.g. {id: [], default: [b1]} resolves to [].
    val filteredAmbience = defaultAmbienceEffects.filter { 
        getSoundbanksForScene(it.soundbankIdsBySceneId).isNotEmpty()
    }
    
    val filteredOneShot = defaultOneShotEffects.filter { 
        getSoundbanksForScene(it.soundbankIdsBySceneId).isNotEmpty()
    }

    return this.copy(
        defaultAmbienceEffects = filteredAmbience,
        defaultOneShotEffects = filteredOneShot
    )
}

fun Scene.hasSoundBanks(): Boolean {
    // True if the scene lists soundbanks itself or any effect resolves to some under the same
    // lookup.
    return soundBanksIds.isNotEmpty() || 
        defaultAmbienceEffects.any { it.soundbankIdsBySceneId[id]?.isNotEmpty() ?: (it.soundbankIdsBySceneId["default"]?.isNotEmpty() ?: false) } ||
        defaultOneShotEffects.any { it.soundbankIdsBySceneId[id]?.isNotEmpty() ?: (it.soundbankIdsBySceneId["default"]?.isNotEmpty() ?: false) }
}

/** True if the effect resolves to a soundbank in some scene or by default. */
fun AmbienceSoundEffect.hasSoundBanks(): Boolean = soundbankIdsBySceneId.values.any { it.isNotEmpty() }

/** True if the effect resolves to a soundbank in some scene or by default. */
fun OneShotSoundEffect.hasSoundBanks(): Boolean = soundbankIdsBySceneId.values.any { it.isNotEmpty() }
