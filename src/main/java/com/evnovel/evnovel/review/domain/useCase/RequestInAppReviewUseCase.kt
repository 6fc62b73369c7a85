/*
 * Asks the review manager to show the in-app review, and only when its kotlin.Result reports
 * success does it store the current time as the last prompt and set the session flag in
 * CheckReviewEligibilityUseCase. Those two values drive that class's cooldown and once-per-session
 * checks. This class does not check eligibility itself. Failures and exceptions are only logged.
 */
package com.evnovel.evnovel.review.domain.useCase

import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.review.domain.IReviewManager
import com.evnovel.evnovel.review.domain.IReviewRepository
import kotlin.time.Clock

/**
 * UseCase for requesting in-app review.
 *
 * Requests the in-app review dialog and updates the last prompt timestamp.
 */
class RequestInAppReviewUseCase(
    private val reviewManager: IReviewManager,
    private val reviewRepository: IReviewRepository,
    private val logger: ILogger,
) {
    suspend operator fun invoke() {
        try {
            logger.d(TAG, "Requesting in-app review")

            // Request review - returns a kotlin.Result
            val result = reviewManager.requestReview()

            // If result is success, update timestamp and mark as shown
            if (result.isSuccess) {
                val timestamp = Clock.System.now().toEpochMilliseconds()
                reviewRepository.setLastReviewPromptTimestamp(timestamp)
                logger.d(TAG, "In-app review request completed")
                CheckReviewEligibilityUseCase.markShownThisSession()
            } else {
                // A failed request leaves the timestamp and session flag untouched, so a later
                // eligibility check can allow another attempt.
                logger.w(TAG, "In-app review precondition failed: ${result.exceptionOrNull()?.message}")
            }
        } catch (e: Exception) {
            logger.e(TAG, "Unexpected error in review request", e)
        }
    }

    companion object {
        private const val TAG = "RequestInAppReviewUseCase"
    }
}
