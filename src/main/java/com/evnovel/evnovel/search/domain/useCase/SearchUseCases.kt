/*
 * The search use cases: keeping the trigram index in line with the catalog, running a query
 * against it, and gathering the app-wide flags the search screen shows.
 */
package com.evnovel.evnovel.search.domain.useCase

import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.util.DemoModeManager
import com.evnovel.evnovel.downloader.domain.model.DownloadCompletionStatus
import com.evnovel.evnovel.downloader.domain.model.DownloaderContentType
import com.evnovel.evnovel.downloader.domain.useCase.ObserveQueuedDownloadsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveUpdateAvailableUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase
import com.evnovel.evnovel.search.domain.SearchDocBuilder
import com.evnovel.evnovel.search.domain.model.SearchDoc
import com.evnovel.evnovel.search.domain.model.SearchError
import com.evnovel.evnovel.search.domain.model.SearchResult
import com.evnovel.evnovel.search.domain.model.SearchStateData
import com.evnovel.evnovel.search.domain.model.TrigramIndex
import com.evnovel.evnovel.subscription.domain.useCase.GetSubscriptionUserInfoFlowUseCase
import com.evnovel.evnovel.tutorial.domain.useCase.ObserveTutorialStateUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/** The current trigram index, shared (Koin single) by the updater and the search. */
class SearchIndexHolder {
    /**
     * Holds null until the first catalog emission has been indexed. Each rebuild replaces the
     * whole index in a single assignment.
     */
    val index = MutableStateFlow<TrigramIndex?>(null)
}

/** Rebuilds the index on every catalog change; runs until its coroutine is cancelled. */
class UpdateTrigramIndexUseCase(
    private val observeSearchDocsUseCase: ObserveSearchDocsUseCase,
    private val holder: SearchIndexHolder,
    private val logger: ILogger,
) {
    /**
     * collect suspends for as long as the docs flow keeps emitting. Every emission rebuilds
     * postings from scratch instead of patching the previous index.
     */
    suspend operator fun invoke() = observeSearchDocsUseCase().collect { docs ->
        val postings = HashMap<Int, MutableList<Int>>()
        // Postings map each trigram hash to the positions of the docs that contain it. A position
        // is added at most once per doc, because trigrams returns a set. Since i only grows, every
        // list is ascending. For docs "rain" (0) and "train" (1), "rai" and "ain" map to [0, 1]
        // and "tra" maps to [1].
        docs.forEachIndexed { i, doc -> SearchDocBuilder.trigrams(doc.text).forEach { postings.getOrPut(it) { ArrayList() }.add(i) } }
        // The positions in the postings index into this array, so both must be built from the same
        // docs list.
        holder.index.value = TrigramIndex(docs.toTypedArray(), postings.mapValues { it.value.toIntArray() })
        // Logs the number of docs indexed on each rebuild.
        logger.d(TAG, "Indexed ${docs.size} docs")
    }

    private companion object { const val TAG = "UpdateTrigramIndexUseCase" }
}

/** Finds the items whose text contains the query (case-insensitive), in catalog order. */
class SearchUseCase(private val holder: SearchIndexHolder, private val logger: ILogger) {
    /**
     * When an index already exists, first() returns it at once. Otherwise the search waits until
     * the updater publishes one, for at most INDEX_WAIT_MS.
     */
    suspend operator fun invoke(query: String): Result<SearchResult, SearchError> {
        // A timeout turns into INDEX_NOT_READY, with a warning logged. No partial search is tried.
        val index = withTimeoutOrNull(INDEX_WAIT_MS) { holder.index.filterNotNull().first() }
            ?: return Result.Error(SearchError.INDEX_NOT_READY).also { logger.w(TAG, "Search before the index was built") }
        // The query is lower-cased like the doc text, which makes matching case-insensitive. Inner
        // spaces are kept, so they must appear in the text as well.
        val needle = query.trim().lowercase()
        // Trigrams narrow the candidates; a query shorter than three characters scans every doc.
        val candidates = SearchDocBuilder.trigrams(needle).takeIf { it.isNotEmpty() }
            ?.map { index.postings[it]?.toSet().orEmpty() }?.reduce { a, b -> a intersect b }?.sorted()?.map { index.docs[it] }
            ?: index.docs.asList()
        // A doc can hold every query trigram without holding the query itself, or share a
        // colliding hash, so the plain substring test decides. An empty needle is contained in
        // every text, so a blank query returns every doc.
        val hits = candidates.filter { needle in it.text }
        // filterIsInstance keeps catalog order within each kind while splitting the hits into
        // three lists.
        return Result.Success(
            SearchResult(
                hits.filterIsInstance<SearchDoc.SceneDoc>().map { it.scene },
                hits.filterIsInstance<SearchDoc.AmbienceDoc>().map { it.ambience },
                hits.filterIsInstance<SearchDoc.OneShotDoc>().map { it.oneShot },
            )
        )
    }

    /**
     * Shared by every instance of this use case.
     */
    private companion object {
        const val TAG = "SearchUseCase"
        /**
         * At most five seconds of waiting for the first index.
         */
        const val INDEX_WAIT_MS = 5_000L
    }
}

/** Entitlement, selection, tutorial, update, queue and demo flags for the search screen. */
class ObserveSearchStateDataUseCase(
    private val getSubscriptionUserInfoFlowUseCase: GetSubscriptionUserInfoFlowUseCase,
    private val observeSelectedSceneUseCase: ObserveSelectedSceneUseCase,
    private val observeTutorialStateUseCase: ObserveTutorialStateUseCase,
    private val observeUpdateAvailableUseCase: ObserveUpdateAvailableUseCase,
    private val observeQueuedDownloadsUseCase: ObserveQueuedDownloadsUseCase,
) {
    /**
     * The first three flows are folded into one Triple so that the outer combine takes five flows.
     * The outer combine emits only after each input has emitted once, and again on every later
     * change. A null user counts as not entitled.
     */
    operator fun invoke(): Flow<SearchStateData> = combine(
        combine(getSubscriptionUserInfoFlowUseCase(), observeSelectedSceneUseCase(), observeTutorialStateUseCase()) { user, scene, tutorial ->
            Triple(user?.hasActiveEntitlement == true, scene != null, tutorial.isTutorialActive)
        },
        observeUpdateAvailableUseCase(),
        observeQueuedDownloadsUseCase(),
        DemoModeManager.isDemoMode(),
    ) { (entitled, selected, tutorial), update, queue, demo ->
        SearchStateData(
            hasActiveEntitlement = entitled,
            isSceneSelected = selected,
            isTutorialActive = tutorial,
            isInventoryUpdateAvailable = update.hasPendingUpdate,
            isDownloadingUpdate = queue.any {
                // An update download counts while it is queued, in progress, downloaded or
                // installing. overallProgress is the plain mean over every queued item: progresses
                // 0.2 and 0.6 give 0.4, and an empty queue gives 0.
                it.contentType == DownloaderContentType.UPDATE &&
                    it.completionStatus in setOf(DownloadCompletionStatus.QUEUED, DownloadCompletionStatus.IN_PROGRESS, DownloadCompletionStatus.DOWNLOADED, DownloadCompletionStatus.INSTALLING)
            },
            queuedDownloadItems = queue,
            overallProgress = if (queue.isEmpty()) 0f else queue.map { it.progress }.average().toFloat(),
            isDemoMode = demo,
        )
    }
}
