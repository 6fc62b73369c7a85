/*
 * Persists review-prompt usage data (app open count, first-open time, weeks used, last prompt
 * time) through the data store manager under fixed keys. Read-modify-write updates run inside one
 * shared mutex, while plain reads and the last-prompt write do not lock.
 */
package com.evnovel.evnovel.review.data

import com.evnovel.evnovel.datastore.domain.IDataStoreManager
import com.evnovel.evnovel.review.domain.IReviewRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ReviewRepositoryImpl(
    private val dataStoreManager: IDataStoreManager
) : IReviewRepository {

    /**
     * The mutex is not reentrant, so a locked method must call only the unlocked getters, never
     * another locked method.
     */
    private val reviewMutex = Mutex()

    /**
     * Holding the lock across the read and the save keeps two concurrent increments from both
     * reading, say, 4 and both writing 5.
     */
    override suspend fun incrementAppOpenCount() = reviewMutex.withLock {
        val current = getAppOpenCount()
        dataStoreManager.saveIntData("review_app_open_count", current + 1)
    }

    override suspend fun getAppOpenCount(): Int {
        return dataStoreManager.readIntDataFlow("review_app_open_count", 0).first()
    }

    override suspend fun setFirstOpenTimestampIfNeeded(timestamp: Long) = reviewMutex.withLock {
        val existing = getFirstOpenTimestamp()
        if (existing == null) {
            dataStoreManager.saveLongData("review_first_open_timestamp", timestamp)
        }
    }

    override suspend fun getFirstOpenTimestamp(): Long? {
        val timestamp = dataStoreManager.readLongDataFlow("review_first_open_timestamp", 0L).first()
        // The default 0 marks the value as unset, so a stored zero or negative value comes back as
        // null.
        return if (timestamp > 0) timestamp else null
    }

    override suspend fun recordWeekUsed(weekNumber: Int) = reviewMutex.withLock {
        val currentWeeks = getWeeksUsed().toMutableSet()
        currentWeeks.add(weekNumber)
        // Stored as a sorted, comma-separated list of week numbers
        val weeksString = currentWeeks.sorted().joinToString(",")
        dataStoreManager.saveStringData("review_weeks_used_set", weeksString)
    }

    override suspend fun getWeeksUsed(): Set<Int> {
        val weeksString = dataStoreManager.readStringData("review_weeks_used_set", "")
        if (weeksString.isBlank()) return emptySet()
        // Non-numeric entries are dropped, so "3,x,5" yields {3, 5}.
        return weeksString.split(",").mapNotNull { it.toIntOrNull() }.toSet()
    }

    override suspend fun setLastReviewPromptTimestamp(timestamp: Long) {
        dataStoreManager.saveLongData("review_last_review_prompt_timestamp", timestamp)
    }

    override suspend fun getLastReviewPromptTimestamp(): Long? {
        val timestamp = dataStoreManager.readLongDataFlow("review_last_review_prompt_timestamp", 0L).first()
        return if (timestamp > 0) timestamp else null
    }
}
