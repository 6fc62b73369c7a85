/*
 * Number of unread announcements, for the badge in the top bars.
 */
package com.evnovel.evnovel.announcements.domain.useCase

import com.evnovel.evnovel.announcements.domain.IAnnouncementsRepository
import kotlinx.coroutines.flow.Flow

class ObserveUnreadAnnouncementsCountUseCase(private val announcementsRepository: IAnnouncementsRepository) {
    operator fun invoke(): Flow<Int> = announcementsRepository.observeUnreadCount()
}
