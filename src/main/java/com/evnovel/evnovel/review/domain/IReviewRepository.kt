/*
 * Stores what the review prompt is decided on: app opens, first-open time, weeks of use and the
 * time of the last prompt (epoch milliseconds).
 */
package com.evnovel.evnovel.review.domain

interface IReviewRepository {
    suspend fun incrementAppOpenCount()
    suspend fun getAppOpenCount(): Int
    suspend fun setFirstOpenTimestampIfNeeded(timestamp: Long)
    suspend fun getFirstOpenTimestamp(): Long?
    suspend fun recordWeekUsed(weekNumber: Int)
    suspend fun getWeeksUsed(): Set<Int>
    suspend fun setLastReviewPromptTimestamp(timestamp: Long)
    suspend fun getLastReviewPromptTimestamp(): Long?
}
