/*
 * Announcements synced from the CDN and their read state.
 */
package com.evnovel.evnovel.announcements.domain

import com.evnovel.evnovel.announcements.domain.models.Announcement
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import kotlinx.coroutines.flow.Flow

/**
 * Reads are flows that emit again when the stored data changes; writes report failure as a
 * DataError inside Result.
 */
interface IAnnouncementsRepository {
    fun observeAnnouncements(): Flow<Result<List<Announcement>, DataError>>
    fun observeUnreadCount(): Flow<Int>
    /**
     * id is the raw string held in AnnouncementId.value.
     */
    suspend fun markAsRead(id: String): Result<Unit, DataError>
    suspend fun markAllAsRead(): Result<Unit, DataError>
}
