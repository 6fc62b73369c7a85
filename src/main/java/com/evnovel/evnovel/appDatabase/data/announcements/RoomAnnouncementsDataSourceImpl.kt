/*
 * Keeps announcements and their read state in Room and returns them as domain models. Failures
 * are logged under TAG and become DataError.Database.UNKNOWN.
 */
package com.evnovel.evnovel.appDatabase.data.announcements

import com.evnovel.evnovel.announcements.domain.IOfflineAnnouncementsDataSource
import com.evnovel.evnovel.announcements.domain.models.Announcement
import com.evnovel.evnovel.announcements.domain.models.AnnouncementCardSize
import com.evnovel.evnovel.announcements.domain.models.AnnouncementId
import com.evnovel.evnovel.announcements.domain.models.AnnouncementNavigation
import com.evnovel.evnovel.announcements.domain.models.AnnouncementNavigationType
import com.evnovel.evnovel.appDatabase.data.announcements.dao.AnnouncementDao
import com.evnovel.evnovel.appDatabase.data.announcements.entity.AnnouncementEntity
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlin.time.Instant

/** Room-backed IOfflineAnnouncementsDataSource. */
class RoomAnnouncementsDataSourceImpl(
    private val announcementDao: AnnouncementDao,
    private val logger: ILogger,
) : IOfflineAnnouncementsDataSource {
    /**
     * Log tag shared by every failure path in this class.
     */
    private companion object { const val TAG = "RoomAnnouncementsDataSourceImpl" }

    /**
     * The whole list goes to replaceAll, so stored announcements missing from it are removed,
     * while ids already marked read stay read. An empty list clears the table.
     */
    override suspend fun syncAnnouncements(announcements: List<Announcement>): Result<Unit, DataError> =
        write("sync announcements") { announcementDao.replaceAll(announcements.map { it.toEntity() }) }

    /**
     * Each emission from the DAO is mapped to domain models; the explicit type arguments let the
     * catch below emit an error of the same Result type.
     */
    override fun observeAnnouncements(): Flow<Result<List<Announcement>, DataError>> =
        announcementDao.observeAll()
            .map<List<AnnouncementEntity>, Result<List<Announcement>, DataError>> { rows -> Result.Success(rows.map { it.toDomain() }) }
            .catch { e ->
                logger.e(TAG, "Error observing announcements", e)
                // Once this error is emitted the flow completes, because catch runs only after the
                // upstream has failed. A stored cardSize or navigationType name that is no longer
                // an enum constant makes valueOf throw, and ends up here.
                emit(Result.Error(DataError.Database.UNKNOWN))
            }

    override fun observeUnreadCount(): Flow<Int> = announcementDao.observeUnreadCount().catch { e ->
        logger.e(TAG, "Error observing unread count", e)
        // On failure the count reads as 0 and the flow then completes.
        emit(0)
    }

    /**
     * An id with no stored row updates nothing and still returns Success.
     */
    override suspend fun markAsRead(id: String): Result<Unit, DataError> = write("mark announcement read") { announcementDao.markAsRead(id) }

    override suspend fun markAllAsRead(): Result<Unit, DataError> = write("mark all announcements read") { announcementDao.markAllAsRead() }

    /** Runs a write, logging and mapping any failure. */
    private suspend fun write(what: String, block: suspend () -> Unit): Result<Unit, DataError> = try {
        block()
        Result.Success(Unit)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that a cancelled caller is not reported as a database error.
        throw e
    } catch (e: Exception) {
        logger.e(TAG, "Failed to $what", e)
        Result.Error(DataError.Database.UNKNOWN)
    }

    /**
     * Enums are stored by name. A null navigation stores both navigation columns as null.
     */
    private fun Announcement.toEntity() = AnnouncementEntity(
        id = id.value, title = title, imageUrl = imageUrl, tag = tag, cardSize = uiType.name, description = description,
        publishAt = publishAt.toEpochMilliseconds(), navigationType = navigation?.type?.name, navigationContentId = navigation?.contentId,
        isRead = isRead,
    )

    /**
     * aspectRatio and readAt are not stored, so they come back null. A navigationType with a null
     * content id gets an empty content id.
     */
    private fun AnnouncementEntity.toDomain() = Announcement(
        id = AnnouncementId(id), title = title, imageUrl = imageUrl, tag = tag, uiType = AnnouncementCardSize.valueOf(cardSize),
        description = description, publishAt = Instant.fromEpochMilliseconds(publishAt), aspectRatio = null, isRead = isRead, readAt = null,
        navigation = navigationType?.let { AnnouncementNavigation(AnnouncementNavigationType.valueOf(it), navigationContentId.orEmpty()) },
    )
}
