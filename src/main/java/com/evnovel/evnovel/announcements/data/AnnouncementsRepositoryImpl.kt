/*
 * Keeps a local announcements store in step with a remote source and serves all reads from that
 * local store. The sync runs through an AsyncInitializer: it reads the stored etag and asks the
 * remote whether the data has changed. Only when it has changed does it fetch the announcements,
 * convert them to domain models and write them to the offline source. The new etag is saved only
 * after that write succeeds. Observing the announcements or the unread count starts the sync,
 * while the read-marking calls go straight to the offline source.
 */
package com.evnovel.evnovel.announcements.data

import com.evnovel.evnovel.announcements.data.model.toDomainOrNull
import com.evnovel.evnovel.announcements.data.remote.RemoteAnnouncementsSource
import com.evnovel.evnovel.announcements.domain.IAnnouncementsRepository
import com.evnovel.evnovel.announcements.domain.IOfflineAnnouncementsDataSource
import com.evnovel.evnovel.announcements.domain.models.Announcement
import com.evnovel.evnovel.core.domain.util.AsyncInitializer
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.datastore.domain.IDataStoreManager
import com.evnovel.evnovel.logging.ILogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

internal class AnnouncementsRepositoryImpl(
    private val remoteAnnouncementsSource: RemoteAnnouncementsSource,
    private val offlineDataSource: IOfflineAnnouncementsDataSource,
    private val dataStoreManager: IDataStoreManager,
    private val logger: ILogger,
) : IAnnouncementsRepository {

    /**
     * The initializer wraps initialize, so both observe methods share one sync routine through
     * initializer.withInit.
     */
    private val initializer = AsyncInitializer {
        initialize()
    }

    private suspend fun initialize(): Result<Unit, DataError> {
        val storedEtag = dataStoreManager.readStringData(
            "announcements_etag",
            "",
        )

        // An error from the modified check ends the sync at once, before any fetch or any write to
        // the offline source.
        val etagResult = remoteAnnouncementsSource.isModified(storedEtag)
        val modified = when (etagResult) {
            is Result.Error -> return Result.Error(etagResult.error)
            is Result.Success -> etagResult.data
        }

        // When nothing has changed, the offline source is left untouched and its existing rows
        // keep being served.
        if (!modified.isModified) {
            return Result.Success(Unit)
        }

        val announcementsResult = remoteAnnouncementsSource.getAnnouncements()
        val remote = when (announcementsResult) {
            is Result.Error -> return Result.Error(announcementsResult.error)
            is Result.Success -> announcementsResult.data
        }

        // Convert at the data layer boundary so the domain model only holds
        // parsed, validated data. Announcements with an invalid publishAt are
        // skipped; an unknown navigation is set to null rather than dropping
        // the announcement.
        val domainAnnouncements = remote.announcements.mapNotNull { dto ->
            val converted = dto.toDomainOrNull()
            if (converted == null) {
                logger.w(TAG, "Skipping announcement ${dto.id} due to invalid publishAt '${dto.publishAt}'")
                return@mapNotNull null
            }
            // Unknown navigation types are only logged; the announcement is kept
            if (dto.navigation != null && converted.navigation == null) {
                logger.w(TAG, "Unknown navigation type '${dto.navigation.type}' for announcement ${dto.id}, treating as no navigation")
            }
            converted
        }

        val syncResult = offlineDataSource.syncAnnouncements(domainAnnouncements)
        when (syncResult) {
            is Result.Error -> return Result.Error(syncResult.error)
            is Result.Success -> {
                // The etag is written only after the offline sync succeeds, so a failed sync keeps
                // the old etag and the next run fetches again.
                dataStoreManager.saveStringData(
                    "announcements_etag",
                    modified.remoteETag,
                )
                return Result.Success(Unit)
            }
        }
    }

    override fun observeAnnouncements(): Flow<Result<List<Announcement>, DataError>> = flow {
        // Make sure the interface only returns values if in good state
        val initResult = initializer.withInit {
            Result.Success(Unit)
        }
        when (initResult) {
            is Result.Success -> emitAll(offlineDataSource.observeAnnouncements())
            is Result.Error -> emit(Result.Error(initResult.error))
        }
    }

    override fun observeUnreadCount(): Flow<Int> {
        // Collecting the badge count starts the sync (its result is ignored), as for the catalog
        return offlineDataSource.observeUnreadCount()
            .onStart { initializer.withInit { Result.Success(Unit) } }
    }

    /**
     * Neither mark call waits for the initializer, so it can run before the first sync has filled
     * the store.
     */
    override suspend fun markAsRead(id: String): Result<Unit, DataError> {
        return offlineDataSource.markAsRead(id)
    }

    override suspend fun markAllAsRead(): Result<Unit, DataError> {
        return offlineDataSource.markAllAsRead()
    }

    private companion object {
        const val TAG = "AnnouncementsRepository"
    }
}
