/*
 * Android review manager. Play services' review API is not available in this build, so a request
 * is only recorded (count and time) and logged; it always succeeds.
 */
package com.evnovel.evnovel.review.domain

import com.evnovel.evnovel.logging.ILogger
import kotlin.time.Clock

private const val TAG = "AndroidReviewManager"

class AndroidReviewManager(private val logger: ILogger) : IReviewManager {
    /** Number of review requests made in this process. */
    @Volatile
    var requestCount = 0
        private set

    /** Epoch milliseconds of the last request, or null. */
    @Volatile
    var lastRequestAt: Long? = null
        private set

    override suspend fun requestReview(): Result<Unit> {
        requestCount++
        lastRequestAt = Clock.System.now().toEpochMilliseconds()
        logger.i(TAG, "In-app review requested (#$requestCount)")
        return Result.success(Unit)
    }
}
