/*
 * Decides whether an in-app review may be requested by checking, in order, a per-process session
 * flag, the stored open count, the number of recorded weeks and the time since the last prompt,
 * and it returns the first failing reason. Counts and timestamps come from the review repository,
 * which RecordAppOpenUseCase fills on each app open. The session flag is set through
 * markShownThisSession by RequestInAppReviewUseCase after a successful request. Any exception
 * becomes an ineligible result with the error message as reason.
 */
package com.evnovel.evnovel.review.domain.useCase

import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.review.domain.IReviewRepository
import kotlin.time.Clock

/**
 * UseCase for checking if user meets eligibility criteria for in-app review.
 *
 * Eligibility criteria:
 * 1. User has opened app at least 4 times
 * 2. User has used app in at least 2 different weeks
 * 3. At least 30 days have passed since last review prompt
 */
class CheckReviewEligibilityUseCase(
    private val reviewRepository: IReviewRepository,
    private val logger: ILogger,
) {

    suspend operator fun invoke(): ReviewEligibility {
        return try {
            // This is checked first, so later calls in the same process return before any
            // repository read. The flag lives in the companion, so every instance shares it.
            if (hasShownThisSession) {
                return ReviewEligibility(
                    isEligible = false,
                    reason = "Already shown review this session"
                )
            }
            val openCount = reviewRepository.getAppOpenCount()
            if (openCount < MIN_OPEN_COUNT) {
                return ReviewEligibility(
                    isEligible = false,
                    reason = "Open count $openCount < $MIN_OPEN_COUNT"
                )
            }
            val weeksUsed = reviewRepository.getWeeksUsed()
            // This compares how many entries getWeeksUsed returns, for example opens recorded in
            // week 0 and week 1 give 2 and pass.
            if (weeksUsed.size < MIN_WEEKS_USED) {
                return ReviewEligibility(
                    isEligible = false,
                    reason = "Weeks used ${weeksUsed.size} < $MIN_WEEKS_USED"
                )
            }
            val lastPrompt = reviewRepository.getLastReviewPromptTimestamp()
            // A null timestamp means no prompt has been recorded, so the cooldown is skipped
            // entirely.
            if (lastPrompt != null) {
                // Integer division truncates, so 29.9 days since the prompt yields 29 and still
                // blocks, while exactly 30 days passes.
                val daysSincePrompt =
                    (Clock.System.now().toEpochMilliseconds() - lastPrompt) / MILLIS_IN_DAY
                if (daysSincePrompt < COOLDOWN_DAYS) {
                    return ReviewEligibility(
                        isEligible = false,
                        reason = "Last prompt was $daysSincePrompt days ago (cooldown: $COOLDOWN_DAYS days)"
                    )
                }
            }
            ReviewEligibility(
                isEligible = true,
                reason = "All criteria met: opens=$openCount, weeks=${weeksUsed.size}"
            )
        } catch (e: Exception) {
            logger.e(TAG, "Error checking review eligibility", e)
            // If the exception has no message, the reason reads "Error: null".
            ReviewEligibility(
                isEligible = false,
                reason = "Error: ${e.message}"
            )
        }
    }

    /**
     * State here is held once per process and resets only when the process restarts or through the
     * test reset.
     */
    companion object {
        // In-memory flag to prevent showing multiple times per session
        // Volatile ensures visibility across threads in multi-threaded scenarios
        @Volatile
        private var hasShownThisSession = false

        /**
         * Marks that the review has been shown this session.
         * Called by RequestInAppReviewUseCase after successfully requesting review.
         */
        internal fun markShownThisSession() {
            hasShownThisSession = true
        }

        /**
         * Resets the session flag for testing purposes.
         * Should only be used in tests to ensure clean state between tests.
         */
        @Suppress("unused")
        internal fun resetSessionFlagForTesting() {
            hasShownThisSession = false
        }

        private const val TAG = "CheckReviewEligibilityUseCase"
        private const val MIN_OPEN_COUNT = 4
        private const val MIN_WEEKS_USED = 2
        private const val COOLDOWN_DAYS = 30
        private const val MILLIS_IN_DAY = 86_400_000L // 24 * 60 * 60 * 1000
    }
}
