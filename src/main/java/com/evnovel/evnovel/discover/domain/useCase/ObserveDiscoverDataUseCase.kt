/*
 * Joins the catalog, the inventory, the subscription, the update state, the download queue and
 * connectivity into one DiscoverData stream for the Discover screen. A catalog list that fails to
 * load is logged and shown empty.
 */
package com.evnovel.evnovel.discover.domain.useCase

import com.evnovel.evnovel.catalog.domain.useCase.ObserveCatalogAmbiencesUseCase
import com.evnovel.evnovel.catalog.domain.useCase.ObserveCatalogOneShotsUseCase
import com.evnovel.evnovel.catalog.domain.useCase.ObserveCatalogScenesUseCase
import com.evnovel.evnovel.core.domain.connectivity.ConnectivityStatus
import com.evnovel.evnovel.core.domain.connectivity.IConnectivityProvider
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.discover.domain.models.DiscoverData
import com.evnovel.evnovel.discover.domain.models.toDiscoverAmbienceSoundEffect
import com.evnovel.evnovel.discover.domain.models.toDiscoverOneShotSoundEffect
import com.evnovel.evnovel.discover.domain.models.toDiscoverScene
import com.evnovel.evnovel.downloader.domain.model.DownloadCompletionStatus
import com.evnovel.evnovel.downloader.domain.model.DownloaderContentType
import com.evnovel.evnovel.downloader.domain.useCase.ObserveIsUpdateDialogDismissedUseCase
import com.evnovel.evnovel.downloader.domain.useCase.ObserveQueuedDownloadsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryAmbienceEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryOneShotsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveUpdateAvailableUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.subscription.domain.useCase.GetSubscriptionUserInfoFlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Tag for the warnings that orEmpty logs.
 */
private const val TAG = "ObserveDiscoverDataUseCase"

/** Scene the guided tour points at; hasTownScene tells whether it is already installed. */
private const val TOWN_SCENE_ID = "FE_A_Town"

/** Subscription, update, dialog and connectivity flags gathered before the final combine. */
private data class Status(val subscribed: Boolean, val updateAvailable: Boolean, val dialogDismissed: Boolean, val connectivity: ConnectivityStatus)

/**
 * Keeps no state of its own. Each invoke call builds a new chain of combined flows over the
 * injected use cases and the connectivity provider.
 */
class ObserveDiscoverDataUseCase(
    private val observeInventoryScenesUseCase: ObserveInventoryScenesUseCase,
    private val observeInventoryAmbienceEffectsUseCase: ObserveInventoryAmbienceEffectsUseCase,
    private val observeInventoryOneShotsUseCase: ObserveInventoryOneShotsUseCase,
    private val observeCatalogScenesUseCase: ObserveCatalogScenesUseCase,
    private val observeCatalogAmbiencesUseCase: ObserveCatalogAmbiencesUseCase,
    private val observeCatalogOneShotsUseCase: ObserveCatalogOneShotsUseCase,
    private val getSubscriptionStateFlowUseCase: GetSubscriptionUserInfoFlowUseCase,
    private val observeUpdateAvailableUseCase: ObserveUpdateAvailableUseCase,
    private val observeQueuedDownloadsUseCase: ObserveQueuedDownloadsUseCase,
    private val observeIsUpdateDialogDismissedUseCase: ObserveIsUpdateDialogDismissedUseCase,
    private val connectivityProvider: IConnectivityProvider,
    private val logger: ILogger,
) {
    /**
     * Runs inside each combine, so it runs again on every emission. A catalog that keeps failing
     * logs one warning each time its inventory side emits, and the affected list stays empty until
     * the catalog succeeds.
     */
    private fun <T> Result<List<T>, *>.orEmpty(what: String): List<T> = when (this) {
        is Result.Success -> data
        is Result.Error -> emptyList<T>().also { logger.w(TAG, "Catalog $what failed to load: $error") }
    }

    /**
     * combine emits only after every source has emitted at least once, so no DiscoverData appears
     * until all eleven source flows have produced a value. After that, any single source emitting
     * rebuilds the whole DiscoverData.
     */
    operator fun invoke(): Flow<DiscoverData> {
        // Owned ids go into a set so that checking each catalog scene is a hash lookup. The pair
        // carries the mapped list and the town flag into the final combine.
        val scenes = combine(observeCatalogScenesUseCase(), observeInventoryScenesUseCase()) { catalog, owned ->
            val ids = owned.map { it.id }.toSet()
            // hasTown is read from the inventory alone, so it can be true even when the catalog
            // scenes failed to load and the list is empty.
            catalog.orEmpty("scenes").map { it.toDiscoverScene(it.id in ids) } to (TOWN_SCENE_ID in ids)
        }
        val ambiences = combine(observeCatalogAmbiencesUseCase(), observeInventoryAmbienceEffectsUseCase()) { catalog, owned ->
            val ids = owned.map { it.id }.toSet()
            catalog.orEmpty("ambiences").map { it.toDiscoverAmbienceSoundEffect(it.id in ids) }
        }
        val oneShots = combine(observeCatalogOneShotsUseCase(), observeInventoryOneShotsUseCase()) { catalog, owned ->
            val ids = owned.map { it.id }.toSet()
            catalog.orEmpty("one-shots").map { it.toDiscoverOneShotSoundEffect(it.id in ids) }
        }
        // These are grouped into Status because kotlinx combine has typed overloads for at most
        // five flows, and the final combine already takes five. A null user info counts as not
        // subscribed.
        val status = combine(
            getSubscriptionStateFlowUseCase(),
            observeUpdateAvailableUseCase(),
            observeIsUpdateDialogDismissedUseCase(),
            connectivityProvider.connectivityStatus,
        ) { userInfo, update, dismissed, connectivity -> Status(userInfo?.hasActiveEntitlement == true, update.hasPendingUpdate, dismissed, connectivity) }
        // The scenes pair is destructured in the lambda parameters. finished lists the statuses
        // that no longer count as an update in progress.
        return combine(scenes, ambiences, oneShots, status, observeQueuedDownloadsUseCase()) { (sceneList, hasTown), ambienceList, oneShotList, s, queue ->
            val finished = setOf(DownloadCompletionStatus.COMPLETED, DownloadCompletionStatus.CONSUMED, DownloadCompletionStatus.CANCELED)
            // Each hash is the list's own hashCode. totalProgress is the plain mean of every
            // queued item's progress, finished items included: progresses 1.0, 0.5 and 0.0 give
            // 1.5 / 3 = 0.5, and an empty queue gives 0 instead of dividing by zero.
            // isDownloadingUpdate is true when any UPDATE item has a status outside the three
            // finished ones. distinctUntilChanged then drops a DiscoverData equal to the one
            // before, for example when an inventory re-emits the same ids.
            DiscoverData(
                scenes = sceneList, scenesHash = sceneList.hashCode(),
                ambienceEffects = ambienceList, ambienceEffectsHash = ambienceList.hashCode(),
                oneShots = oneShotList, oneShotsHash = oneShotList.hashCode(),
                hasValidSubscription = s.subscribed,
                isUpdateAvailable = s.updateAvailable,
                hasTownScene = hasTown,
                queuedDownloads = queue,
                totalProgress = if (queue.isEmpty()) 0f else queue.sumOf { it.progress.toDouble() }.toFloat() / queue.size,
                isDownloadingUpdate = queue.any { it.contentType == DownloaderContentType.UPDATE && it.completionStatus !in finished },
                isUpdateDialogDismissed = s.dialogDismissed,
                connectivityStatus = s.connectivity,
            )
        }.distinctUntilChanged()
    }
}
