/*
 * Bundles everything the discover screen shows into one immutable snapshot: the scene, ambience
 * and one-shot lists, each paired with an integer hash, plus subscription, update, download-queue
 * and connectivity state.
 */
package com.evnovel.evnovel.discover.domain.models

import com.evnovel.evnovel.core.domain.connectivity.ConnectivityStatus
import com.evnovel.evnovel.downloader.domain.model.QueuedDownloadItem

/**
 * As a data class, its equality covers every field, so two snapshots that differ in any single
 * value are unequal.
 */
data class DiscoverData(
    val scenes: List<DiscoverScene>,
    val scenesHash: Int,
    val ambienceEffects: List<DiscoverAmbienceSoundEffect>,
    val ambienceEffectsHash: Int,
    val oneShots: List<DiscoverOneShotSoundEffect>,
    val oneShotsHash: Int,
    val hasValidSubscription: Boolean,
    val isUpdateAvailable: Boolean,
    val hasTownScene: Boolean,
    val queuedDownloads: List<QueuedDownloadItem>,
    val totalProgress: Float,
    val isDownloadingUpdate: Boolean,
    val isUpdateDialogDismissed : Boolean,
    val connectivityStatus: ConnectivityStatus,
)
