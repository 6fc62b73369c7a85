/*
 * In-app review: app opens are counted by week; the review sheet is requested once there are
 * 4 opens in 2 distinct weeks, then not again this session, and not within 30 days of a prompt.
 */
package com.evnovel.evnovel.review

import com.evnovel.evnovel.review.domain.AndroidReviewManager
import com.evnovel.evnovel.review.domain.IReviewManager
import com.evnovel.evnovel.review.domain.IReviewRepository
import com.evnovel.evnovel.review.domain.useCase.CheckReviewEligibilityUseCase
import com.evnovel.evnovel.review.domain.useCase.RecordAppOpenUseCase
import com.evnovel.evnovel.review.domain.useCase.RequestInAppReviewUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The review repository and use cases come from Koin. Times are set relative to the current wall
 * clock, with day as the unit.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewTest {
    private val koin get() = GlobalContext.get()
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 86_400_000L
    /**
     * Read afresh on each use, so every timestamp below is relative to the moment it is set.
     */
    private val now get() = System.currentTimeMillis()

    /**
     * Runs before and after each test, so the once-per-session flag set by a prompt doesn't carry
     * into another test.
     */
    @Before
    @After
    fun newSession() = CheckReviewEligibilityUseCase.resetSessionFlagForTesting()

    @Test
    fun reviewIsRequestedAtTheFourthOpenInTheSecondWeekOnly() = runBlocking {
        val repository = koin.get<IReviewRepository>()
        val recordOpen = koin.get<RecordAppOpenUseCase>()
        val check = koin.get<CheckReviewEligibilityUseCase>()
        // The first open, eight days ago, as the app recorded it then (week 0).
        repository.setFirstOpenTimestampIfNeeded(now - 8 * day)
        // With the first open written by hand, the count is 1 in week 0, and the two recordOpen
        // calls bring it to 3, hence "Open count 3 < 4".
        repository.incrementAppOpenCount()
        repository.recordWeekUsed(0)
        repeat(2) { recordOpen() }
        assertEquals("Open count 3 < 4", check().reason)
        // The fourth open falls in week 1, because the first open was 8 days ago, so the used
        // weeks become {0, 1} and the review is eligible.
        recordOpen()
        assertEquals(setOf(0, 1), repository.getWeeksUsed())
        assertTrue(check().isEligible)

        koin.get<RequestInAppReviewUseCase>()()
        // Exactly one review request reached the manager.
        assertEquals(1, (koin.get<IReviewManager>() as AndroidReviewManager).requestCount)
        assertEquals("Already shown review this session", check().reason)
        CheckReviewEligibilityUseCase.resetSessionFlagForTesting()
        // Once the session flag is cleared, the prompt just recorded still blocks the review.
        assertFalse(check().isEligible) // prompted just now: 30-day cooldown
    }

    @Test
    fun onlyOneWeekOrARecentPromptBlocksTheReview() = runBlocking {
        val repository = koin.get<IReviewRepository>()
        val check = koin.get<CheckReviewEligibilityUseCase>()
        // Five opens made now all fall in one week, so the open count passes and the week check
        // fails.
        repeat(5) { koin.get<RecordAppOpenUseCase>()() }
        assertEquals("Weeks used 1 < 2", check().reason)
        repository.recordWeekUsed(3)
        // 29.5 days ago is still inside the 30-day cooldown. At 384, 30 days and one second ago is
        // outside it, so the review becomes eligible, with week 3 now among the weeks used.
        repository.setLastReviewPromptTimestamp(now - 29 * day - day / 2)
        assertFalse(check().isEligible)
        repository.setLastReviewPromptTimestamp(now - 30 * day - 1_000)
        assertTrue(check().isEligible)
    }
}
