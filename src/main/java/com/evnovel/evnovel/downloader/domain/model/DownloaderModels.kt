/*
 * Download queue model: the content kinds, the lifecycle status of a queued item, the queued item
 * itself and the per-kind metadata cached between download and installation.
 */
package com.evnovel.evnovel.downloader.domain.model

import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Media
import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Scene
import com.evnovel.evnovel.catalog.domain.models.SoundBank
import com.evnovel.evnovel.catalog.domain.useCase.AssetUpdateManifest
import com.evnovel.evnovel.core.domain.models.Version
import com.evnovel.evnovel.fileManager.domain.FileTransferItem
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolvedItemsResult

enum class DownloaderContentType { SCENE, AMBIENCE, ONE_SHOT, UPDATE }

/** QUEUED → IN_PROGRESS → DOWNLOADED → INSTALLING → COMPLETED, or FAILED / CANCELED on the way. */
enum class DownloadCompletionStatus { QUEUED, IN_PROGRESS, DOWNLOADED, INSTALLING, COMPLETED, CONSUMED, FAILED, CANCELED }

/** One entry of the download queue; [progress] runs from 0 to 1. */
data class QueuedDownloadItem(
    val id: String,
    val contentType: DownloaderContentType,
    val imageUrl: String,
    val title: String,
    val downloadSizeActual: Long,
    val progress: Float,
    val completionStatus: DownloadCompletionStatus,
) {
    fun getLogDescription() = "$contentType:$id"
    val isDownloading get() = completionStatus == DownloadCompletionStatus.IN_PROGRESS
}

/** What one queued item downloads and what its installation needs. */
sealed interface DownloadMetadata {
    val fileTransferItems: List<FileTransferItem>

    data class SceneMetadata(
        val catalogScene: Scene,
        override val fileTransferItems: List<FileTransferItem>,
        val combinedSoundBanks: List<SoundBank>,
        val combinedMedia: List<Media>,
        val catalogVersion: Version,
        val isInventoryInitialized: Boolean,
    ) : DownloadMetadata

    data class AmbienceMetadata(
        val catalogAmbienceEffect: AmbienceSoundEffect,
        override val fileTransferItems: List<FileTransferItem>,
        val downloadableItems: ResolvedItemsResult,
        val catalogVersion: Version,
        val isInventoryInitialized: Boolean,
    ) : DownloadMetadata

    data class OneShotMetadata(
        val catalogOneShotEffect: OneShotSoundEffect,
        override val fileTransferItems: List<FileTransferItem>,
        val downloadableItems: ResolvedItemsResult,
        val catalogVersion: Version,
        val isInventoryInitialized: Boolean,
    ) : DownloadMetadata

    data class UpdateMetadata(
        val updateManifest: AssetUpdateManifest,
        override val fileTransferItems: List<FileTransferItem>,
        val catalogVersion: Version,
        val isServicePath: Boolean,
    ) : DownloadMetadata
}
