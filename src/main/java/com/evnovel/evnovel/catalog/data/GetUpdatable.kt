/*
 * Works out, for each catalog kind, which remote items must be stored and which local ids must be
 * deleted, and returns both as a SyncResult. Every function follows the same steps. It indexes
 * both lists by id, keeps remote items that are missing locally or carry a higher version, and
 * collects local ids that are absent from the remote list. The functions share no state and can be
 * called in any order, since each only compares the two lists it receives.
 */
package com.evnovel.evnovel.catalog.data

import com.evnovel.evnovel.catalog.data.model.DataAmbienceSoundEffect
import com.evnovel.evnovel.catalog.data.model.DataMedia
import com.evnovel.evnovel.catalog.data.model.DataOneShotSoundEffect
import com.evnovel.evnovel.catalog.data.model.DataScene
import com.evnovel.evnovel.catalog.data.model.DataSoundBank
import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Media
import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Scene
import com.evnovel.evnovel.catalog.domain.models.SoundBank

fun getUpdatableMedia(
    remoteMedia: List<DataMedia>,
    localMedia: List<Media>,
): SyncResult<DataMedia> {
    // associateBy keeps the last item for a repeated id, so duplicate local ids are compared
    // against only the final one.
    val localById = localMedia.associateBy { it.id }
    val remoteById = remoteMedia.associateBy { it.id }
    val toUpdate = remoteMedia.filter { remote ->
        val local = localById[remote.id]
        // Example: remote version 3 against local version 2 is kept. Equal versions or a lower
        // remote version are skipped, so an older remote copy never replaces local data.
        local == null || remote.version > local.version
    }
    // Only the id matters here: a local item whose id still exists remotely is never removed,
    // whatever its version.
    val toRemove = localMedia.filter { local ->
        !remoteById.containsKey(local.id)
    }.map { it.id }
    // Two empty lists mean the local catalog already matches; an empty remote list marks every
    // local id for removal.
    return SyncResult(toUpdate, toRemove)
}

fun getUpdatableSoundBanks(
    remoteSoundBanks: List<DataSoundBank>,
    localSoundBanks: List<SoundBank>,
): SyncResult<DataSoundBank> {
    val localById = localSoundBanks.associateBy { it.id }
    val remoteById = remoteSoundBanks.associateBy { it.id }
    val toUpdate = remoteSoundBanks.filter { remote ->
        val local = localById[remote.id]
        local == null || remote.version > local.version
    }
    val toRemove = localSoundBanks.filter { local ->
        !remoteById.containsKey(local.id)
    }.map { it.id }
    return SyncResult(toUpdate, toRemove)
}

fun getUpdatableOneShotSoundEffects(
    remoteOneShotSoundEffects: List<DataOneShotSoundEffect>,
    localOneShotSoundEffects: List<OneShotSoundEffect>,
): SyncResult<DataOneShotSoundEffect> {
    val localById = localOneShotSoundEffects.associateBy { it.id }
    val remoteById = remoteOneShotSoundEffects.associateBy { it.id }
    val toUpdate = remoteOneShotSoundEffects.filter { remote ->
        val local = localById[remote.id]
        local == null || remote.version > local.version
    }
    val toRemove = localOneShotSoundEffects.filter { local ->
        !remoteById.containsKey(local.id)
    }.map { it.id }
    return SyncResult(toUpdate, toRemove)
}

fun getUpdatableAmbienceSoundEffects(
    remoteAmbienceSoundEffects: List<DataAmbienceSoundEffect>,
    localAmbienceSoundEffects: List<AmbienceSoundEffect>,
): SyncResult<DataAmbienceSoundEffect> {
    val localById = localAmbienceSoundEffects.associateBy { it.id }
    val remoteById = remoteAmbienceSoundEffects.associateBy { it.id }
    val toUpdate = remoteAmbienceSoundEffects.filter { remote ->
        val local = localById[remote.id]
        local == null || remote.version > local.version
    }
    val toRemove = localAmbienceSoundEffects.filter { local ->
        !remoteById.containsKey(local.id)
    }.map { it.id }
    return SyncResult(toUpdate, toRemove)
}

fun getUpdatableScenes(
    remoteScenes: List<DataScene>,
    localScenes: List<Scene>,
): SyncResult<DataScene> {
    val localById = localScenes.associateBy { it.id }
    val remoteById = remoteScenes.associateBy { it.id }
    val toUpdate = remoteScenes.filter { remote ->
        val local = localById[remote.id]
        local == null || remote.version > local.version
    }
    // Same rule as above: with an empty local list, every remote scene is returned for update.
    val toRemove = localScenes.filter { local ->
        !remoteById.containsKey(local.id)
    }.map { it.id }
    return SyncResult(toUpdate, toRemove)
}
