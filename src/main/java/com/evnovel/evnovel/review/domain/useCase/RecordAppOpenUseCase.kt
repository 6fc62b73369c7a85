/*
 * Records each app open in the review repository and works out which week since the first open it
 * falls in. This produces the open count and week list that CheckReviewEligibilityUseCase reads
 * later. The steps run in a fixed order: the first-open timestamp is set before the count is
 * incremented, then read back, so the week is measured from the stored first open rather than from
 * now. Exceptions are logged and swallowed, so a failed recording never reaches the caller.
 */
package com.evnovel.evnovel.review.domain.useCase

import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.review.domain.IReviewRepository
import kotlin.time.Clock

/**
 * UseCase for recording app opens and calculating week numbers.
 *
 * Each call:
 * 1. Sets first open timestamp if not set
 * 2. Increments app open count
 * 3. Calculates and records which week the app is being used in
 */
class RecordAppOpenUseCase(
    private val reviewRepository: IReviewRepository,
    private val logger: ILogger,
) {
    suspend operator fun invoke() {
        try {
            val now = Clock.System.now().toEpochMilliseconds()

            // Set first open timestamp if this is the first open
            reviewRepository.setFirstOpenTimestampIfNeeded(now)

            // Increment open count
            reviewRepository.incrementAppOpenCount()

            // Read open count and first open timestamp for week calculation
            val openCount = reviewRepository.getAppOpenCount()
            // This reads the stored value rather than using now, because on later opens the first
            // open lies in an earlier week.
            val firstOpenTimestamp = reviewRepository.getFirstOpenTimestamp()

            // The count has already been incremented at this point, so only the week recording is
            // skipped.
            if (firstOpenTimestamp == null) {
                logger.w(TAG, "First open timestamp not set after setFirstOpenTimestampIfNeeded")
                return
            }

            // Calculate which week this app open is in
            val weekNumber = calculateWeekNumber(now, firstOpenTimestamp)
            // This runs on every open, and eligibility compares the size of getWeeksUsed against
            // its minimum.
            reviewRepository.recordWeekUsed(weekNumber)

            // Get all weeks used for logging
            val weeksUsed = reviewRepository.getWeeksUsed()

            logger.d(
                TAG,
                "App open recorded: count=$openCount, week=$weekNumber, totalWeeks=${weeksUsed.size}"
            )
        } catch (e: Exception) {
            logger.e(TAG, "Failed to record app open", e)
        }
    }

    /**
     * Calculates which week number since first app open.
     *
     * @param currentTime Current timestamp in milliseconds
     * @param firstOpenTime First open timestamp in milliseconds
     * @return Week number (0 for first week, 1 for second week, etc.)
     */
    private fun calculateWeekNumber(currentTime: Long, firstOpenTime: Long): Int {
        // Whole weeks are counted by truncating division: 6 days after first open gives 0, and 10
        // days (864,000,000 ms) gives 1.
        val weekNumber = ((currentTime - firstOpenTime) / MILLIS_IN_WEEK).toInt()

        // Defensive check: clock regression or manipulation
        if (weekNumber < 0) {
            logger.w(
                TAG,
                "Detected clock regression: currentTime=$currentTime < firstOpenTime=$firstOpenTime"
            )
            // A clock set earlier than the first open is clamped to week 0 instead of recording a
            // negative week.
            return 0
        }

        return weekNumber
    }

    companion object {
        private const val TAG = "RecordAppOpenUseCase"
        private const val MILLIS_IN_WEEK = 604_800_000L // 7 * 24 * 60 * 60 * 1000
    }
}
