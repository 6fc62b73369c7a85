/*
 * Announcements, data side: announcements sync from the stub backend into Room; the unread badge count
 * follows sync and mark-read; a re-sync keeps read state, skips entries with a bad publish date and
 * keeps those with an unknown navigation type without navigation.
 */
package com.evnovel.evnovel.announcements

import com.evnovel.evnovel.announcements.di.announcementsModule
import com.evnovel.evnovel.announcements.domain.IAnnouncementsRepository
import com.evnovel.evnovel.announcements.domain.models.AnnouncementNavigation
import com.evnovel.evnovel.announcements.domain.models.AnnouncementNavigationType
import com.evnovel.evnovel.announcements.domain.useCase.ObserveUnreadAnnouncementsCountUseCase
import com.evnovel.evnovel.catalog.relaunch
import com.evnovel.evnovel.catalog.serveDefaultStubData
import com.evnovel.evnovel.catalog.serveEditedStubData
import com.evnovel.evnovel.core.domain.util.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnnouncementsTest {
    /**
     * Holds the edited copy of the stub data. JUnit deletes it after each test.
     */
    @get:Rule val tmp = TemporaryFolder()
    private val koin get() = GlobalContext.get()
    /**
     * Takes only the first emission, so this is the count at the moment of the call.
     */
    private suspend fun badge() = koin.get<ObserveUnreadAnnouncementsCountUseCase>()().first()

    @Test
    fun badgeShowsOneAfterSyncAndZeroAfterMarkAllRead() = runBlocking {
        serveDefaultStubData()
        // Bounds the flow reads, so a flow that never emits fails the test instead of hanging.
        withTimeout(20_000) {
            assertEquals(1, badge())
            // Success is checked by equality with Result.Success(Unit).
            assertEquals(Result.Success(Unit), koin.get<IAnnouncementsRepository>().markAllAsRead())
            assertEquals(0, badge())
        }
    }

    @Test
    fun resyncKeepsReadStateSkipsBadDatesAndDropsUnknownNavigation() = runBlocking {
        // The finally block restores the default stub data even when an assertion fails, so later
        // tests see it.
        try {
            withTimeout(30_000) {
                serveDefaultStubData()
                assertEquals(1, badge())
                koin.get<IAnnouncementsRepository>().markAllAsRead()
                serveEditedStubData(tmp.root, "announcements.json") {
                    // Puts two entries at the front of the JSON array: one whose publishAt is not
                    // a timestamp, and one whose navigation type is "playlist".
                    it.replaceFirst("[", """[
                      {"id":"bad-date","title":"t","imageUrl":"u","tag":"g","cardSize":"large","publishAt":"soon"},
                      {"id":"odd-nav","title":"t","imageUrl":"u","tag":"g","cardSize":"large","publishAt":"2026-02-01T00:00:00Z",
                       "navigation":{"type":"playlist","contentId":"x"}},""")
                }
                // After relaunch the badge is 1: welcome-forest stays read, bad-date is skipped,
                // and odd-nav is new and unread.
                relaunch(announcementsModule)
                assertEquals(1, badge())
                val list = (koin.get<IAnnouncementsRepository>().observeAnnouncements().first() as Result.Success).data
                // Only two entries remain, because bad-date is absent.
                assertEquals(listOf("odd-nav" to false, "welcome-forest" to true), list.map { it.id.value to it.isRead })
                // odd-nav is kept with null navigation, while welcome-forest keeps its SCENE
                // navigation.
                assertEquals(listOf(null, AnnouncementNavigation(AnnouncementNavigationType.SCENE, "enchanted-forest")), list.map { it.navigation })
                koin.get<IAnnouncementsRepository>().markAsRead("odd-nav")
                // Marking the one new entry read drops the count to 0.
                assertEquals(0, badge())
            }
        } finally {
            serveDefaultStubData()
        }
    }
}
