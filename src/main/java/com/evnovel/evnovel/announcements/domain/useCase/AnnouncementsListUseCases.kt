/*
 * The announcements list: observe the stored announcements, mark one or all of them read.
 */
package com.evnovel.evnovel.announcements.domain.useCase

import com.evnovel.evnovel.announcements.domain.IAnnouncementsRepository
import com.evnovel.evnovel.announcements.domain.models.Announcement
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import kotlinx.coroutines.flow.Flow

/**
 * Forwards the repository flow unchanged, with no caching or filtering; the newest-first sorting
 * is done in AnnouncementsViewModel.
 */
class ObserveAnnouncementsUseCase(private val announcementsRepository: IAnnouncementsRepository) {
    operator fun invoke(): Flow<Result<List<Announcement>, DataError>> = announcementsRepository.observeAnnouncements()
}

/**
 * Takes the raw string of AnnouncementId. AnnouncementsViewModel ignores the Result it returns.
 */
class MarkAnnouncementAsReadUseCase(private val announcementsRepository: IAnnouncementsRepository) {
    suspend operator fun invoke(id: String): Result<Unit, DataError> = announcementsRepository.markAsRead(id)
}

/**
 * Marks every stored announcement read in a single repository call; the screen's top-bar button
 * triggers it.
 */
class MarkAllAnnouncementsAsReadUseCase(private val announcementsRepository: IAnnouncementsRepository) {
    suspend operator fun invoke(): Result<Unit, DataError> = announcementsRepository.markAllAsRead()
}
