/*
 * Builds download-queue entries for scenes, ambiences, one-shots and app updates, and hands them
 * to the downloader repository. Each content method reads the current queue once, drops items that
 * are already downloaded or already queued by id, and maps the rest to QUEUED entries with zero
 * progress. It then logs one analytics event per new item and adds the whole batch in a single
 * addToQueue call. queueUpdate instead builds one entry under the fixed id "updates", caches the
 * update metadata under that same key first, and reports a metadata failure as Result.Error. When
 * nothing new is left, nothing is logged or queued.
 */
package com.evnovel.evnovel.downloader.domain.useCase

import com.evnovel.evnovel.analytics.domain.AnalyticsEvent
import com.evnovel.evnovel.analytics.domain.DownloadSource
import com.evnovel.evnovel.analytics.domain.IAnalytics
import com.evnovel.evnovel.analytics.domain.useCase.GetAnalyticsContentNameUseCase
import com.evnovel.evnovel.catalog.domain.models.Media
import com.evnovel.evnovel.catalog.domain.models.SoundBank
import com.evnovel.evnovel.catalog.domain.useCase.AssetUpdateManifest
import com.evnovel.evnovel.core.domain.localization.resolveLocalized
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.discover.domain.models.DiscoverAmbienceSoundEffect
import com.evnovel.evnovel.discover.domain.models.DiscoverOneShotSoundEffect
import com.evnovel.evnovel.discover.domain.models.DiscoverScene
import com.evnovel.evnovel.downloader.domain.IDownloaderRepository
import com.evnovel.evnovel.downloader.domain.model.DownloadCompletionStatus
import com.evnovel.evnovel.downloader.domain.model.DownloadMetadata
import com.evnovel.evnovel.downloader.domain.model.DownloaderContentType
import com.evnovel.evnovel.downloader.domain.model.QueuedDownloadItem
import com.evnovel.evnovel.logging.ILogger

import kotlinx.coroutines.flow.firstOrNull

import org.jetbrains.compose.resources.getString

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.downloader_label_updates

class QueueContentForDownloadUseCase(
    private val getDownloadMetadataForUpdatesUseCase: GetDownloadMetadataForUpdatesUseCase,
    private val downloaderRepository: IDownloaderRepository,
    private val getAnalyticsContentNameUseCase: GetAnalyticsContentNameUseCase,
    private val analytics: IAnalytics,
    private val logger: ILogger
) {
    suspend fun queueScenes(
        scenes: List<DiscoverScene>,
        downloadSource: DownloadSource,
        collectionName: Map<String, String>? = null,
    ) {
        // Only the flow's first emission is read, as a snapshot. A flow that completes without
        // emitting gives null, which becomes an empty list, so every item that is not downloaded
        // passes the filter.
        val existingQueueItems =
            downloaderRepository.getQueuedDownloadsFlow().firstOrNull().orEmpty()

        val scenesToDownload = scenes.filter {
            // The check compares ids only, so a queued entry of any type with the same id also
            // excludes this scene. Repeats inside scenes are not collapsed, because each copy is
            // checked only against the existing queue.
            !it.isDownloaded && existingQueueItems.none { item -> item.id == it.id }
        }

        val queuedItems = scenesToDownload.map {
            QueuedDownloadItem(
                id = it.id,
                contentType = DownloaderContentType.SCENE,
                imageUrl = it.sceneImageUrl,
                title = it.name.resolveLocalized(fallback = it.name.values.firstOrNull().orEmpty()),
                downloadSizeActual = 0,
                progress = 0f,
                completionStatus = DownloadCompletionStatus.QUEUED
            )
        }

        // Returning here also skips the collection event. For example, a collection whose scenes
        // are all downloaded logs nothing at all.
        if (queuedItems.isEmpty()) return

        // Logged at most once per call, before the per-scene events, and only when a collection
        // name map is supplied; it is reduced to its English form for analytics.
        collectionName?.let {
            analytics.logEvent(
                AnalyticsEvent.CollectionDownload(
                    collectionName = getAnalyticsContentNameUseCase.englishName(it)
                )
            )
        }

        scenesToDownload.forEach { scene ->
            analytics.logEvent(
                AnalyticsEvent.SceneDownloadInitiated(
                    sceneId = scene.id,
                    sceneName = getAnalyticsContentNameUseCase.englishName(scene.name),
                    source = downloadSource,
                    isPremium = scene.isPremium
                )
            )
        }

        // Adds the batch in input order, after all of its analytics events have been logged.
        downloaderRepository.addToQueue(queuedItems)
    }

    /**
     * Follows the same steps as queueScenes, but uses the AMBIENCE type and the icon as the image,
     * and has no collection event.
     */
    suspend fun queueAmbiences(
        ambiences: List<DiscoverAmbienceSoundEffect>,
        downloadSource: DownloadSource
    ) {
        val existingQueueItems =
            downloaderRepository.getQueuedDownloadsFlow().firstOrNull().orEmpty()

        val ambiencesToDownload = ambiences.filter {
            !it.isDownloaded && existingQueueItems.none { item -> item.id == it.id }
        }

        val queuedItems = ambiencesToDownload.map {
            QueuedDownloadItem(
                id = it.id,
                contentType = DownloaderContentType.AMBIENCE,
                imageUrl = it.iconUrl,
                title = it.name.resolveLocalized(fallback = it.name.values.firstOrNull().orEmpty()),
                downloadSizeActual = 0,
                progress = 0f,
                completionStatus = DownloadCompletionStatus.QUEUED
            )
        }

        if (queuedItems.isEmpty()) return

        ambiencesToDownload.forEach { ambience ->
            analytics.logEvent(
                AnalyticsEvent.AmbienceDownloadInitiated(
                    ambienceId = ambience.id,
                    ambienceName = getAnalyticsContentNameUseCase.englishName(ambience.name),
                    source = downloadSource,
                    isPremium = ambience.isPremium
                )
            )
        }

        downloaderRepository.addToQueue(queuedItems)
    }

    /**
     * Follows the same steps as queueAmbiences, with the ONE_SHOT type and its own analytics
     * event.
     */
    suspend fun queueOneShots(
        oneShots: List<DiscoverOneShotSoundEffect>,
        downloadSource: DownloadSource
    ) {
        val existingQueueItems =
            downloaderRepository.getQueuedDownloadsFlow().firstOrNull().orEmpty()

        val oneShotsToDownload = oneShots.filter {
            !it.isDownloaded && existingQueueItems.none { item -> item.id == it.id }
        }

        val queuedItems = oneShotsToDownload.map {
            QueuedDownloadItem(
                id = it.id,
                contentType = DownloaderContentType.ONE_SHOT,
                imageUrl = it.iconUrl,
                title = it.name.resolveLocalized(fallback = it.name.values.firstOrNull().orEmpty()),
                downloadSizeActual = 0,
                progress = 0f,
                completionStatus = DownloadCompletionStatus.QUEUED
            )
        }

        if (queuedItems.isEmpty()) return

        oneShotsToDownload.forEach { oneShot ->
            analytics.logEvent(
                AnalyticsEvent.OneShotDownloadInitiated(
                    id = oneShot.id,
                    name = getAnalyticsContentNameUseCase.englishName(oneShot.name),
                    source = downloadSource,
                    isPremium = oneShot.isPremium
                )
            )
        }

        downloaderRepository.addToQueue(queuedItems)
    }

    /**
     * Returns Success both when an update is queued and when there is nothing to do; only a
     * metadata failure yields Error.
     */
    /** Repairs downloads by queueing a full update (the player's "Repair" action). */
    suspend operator fun invoke() = queueUpdate(isRepair = true)

    suspend fun queueUpdate(isRepair: Boolean): Result<Unit, Error> {
        val existingQueueItems = downloaderRepository.getQueuedDownloadsFlow().firstOrNull().orEmpty()
        // "updates" is both the queue id and the cache key, so at most one update entry is queued
        // at a time. A repeat call returns before fetching any metadata.
        if (existingQueueItems.any { it.id == "updates" }) {
            logger.d(TAG, "Updates are already queued for download")
            return Result.Success(Unit)
        }

        // isRepair is passed through unchanged to the metadata lookup.
        when (val result = getDownloadMetadataForUpdatesUseCase(isRepair)) {
            is Result.Error -> {
                val error = result.error
                logger.e(TAG, "Failed to collect update metadata")
                return Result.Error(error)
            }

            is Result.Success -> {
                val updateMetadata = result.data
                // Null data means no updates are available, which is not an error. Nothing is
                // cached or queued in that case.
                if (updateMetadata == null) {
                    logger.d(TAG, "No updates available")
                    return Result.Success(Unit)
                }

                val updateManifest = updateMetadata.updateManifest
                val fileTransferItems = updateMetadata.fileTransferItems

                logger.d(
                    TAG,
                    "Update metadata collected: ${fileTransferItems.size} files to download, ${updateManifest.removeSoundBanksIds.size} soundbanks to remove, ${updateManifest.removeMediaIds.size} media to remove"
                )

                logger.d(TAG, "Caching update metadata")
                // Caching happens before the entry is added, so the metadata is already stored
                // under "updates" by the time that id appears in the queue.
                downloaderRepository.cacheDownloadMetadata(
                    "updates",
                    updateMetadata
                )

                logger.d(TAG, "Adding updates to download queue")

                // Counts only new or updated sound banks and media; removals add no bytes. For
                // example, banks of 100 and 200 bytes plus one media item of 50 bytes give 350.
                val totalSizeBytes =
                    updateManifest.newOrUpdatedSoundBanks.sumOf { it.sizeBytes } +
                    updateManifest.newOrUpdatedMedia.sumOf { met -> met.sizeBytes }

                val queuedItem = QueuedDownloadItem(
                    id = "updates",
                    contentType = DownloaderContentType.UPDATE,
                    imageUrl = "",
                    title = getString(Res.string.downloader_label_updates),
                    downloadSizeActual = totalSizeBytes,
                    progress = 0f,
                    completionStatus = DownloadCompletionStatus.QUEUED
                )

                downloaderRepository.addToQueue(listOf(queuedItem))

                return Result.Success(Unit)
            }
        }
    }

    companion object {
        /**
         * Tag passed to every logger call in this class.
         */
        private const val TAG = "QueueContentForDownloadUseCase"
    }
}
