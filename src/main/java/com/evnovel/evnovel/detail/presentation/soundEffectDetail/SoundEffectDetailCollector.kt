/*
 * Handles each emitted ambience and one-shot pair for the detail screen. It stores both on the
 * view model and merges them into one displayed sound effect and kind. It also starts edit-data
 * collection at the moment the effect turns downloaded.
 */
package com.evnovel.evnovel.detail.presentation.soundEffectDetail

import com.evnovel.evnovel.discover.domain.models.DiscoverAmbienceSoundEffect
import com.evnovel.evnovel.discover.domain.models.DiscoverOneShotSoundEffect
import com.evnovel.evnovel.discover.presentation.models.toDiscoverSoundEffect

import kotlinx.coroutines.flow.FlowCollector

internal class SoundEffectDetailCollector(
    private val model: SoundEffectDetailViewModel,
    private val soundEffectId: String
) : FlowCollector<Pair<DiscoverAmbienceSoundEffect?, DiscoverOneShotSoundEffect?>> {
    override suspend fun emit(value: Pair<DiscoverAmbienceSoundEffect?, DiscoverOneShotSoundEffect?>) {
        val ambience = value.first
        val oneShot = value.second
        model.currentAmbience = ambience
        model.currentOneShot = oneShot
        // When both are present, ambience wins; when neither is present, soundEffect and
        // soundEffectKind both become null.
        val unified = when {
            ambience != null -> ambience.toDiscoverSoundEffect()
            oneShot != null -> oneShot.toDiscoverSoundEffect()
            else -> null
        }
        val kind = when {
            ambience != null -> SoundEffectKind.AMBIENCE
            oneShot != null -> SoundEffectKind.ONE_SHOT
            else -> null
        }
        // This is read before setState so the old download flag can be compared with the new one
        // below, catching only the false-to-true change.
        val wasDownloaded = model.state.soundEffect?.isDownloaded == true
        model.setState(model.state.copy(soundEffect = unified, soundEffectKind = kind))

        // Edit data is only collected once the sound effect has just become downloaded
        if (unified != null && unified.isDownloaded && !wasDownloaded) {
            model.startEditDataCollection(soundEffectId)
        }
    }
}
