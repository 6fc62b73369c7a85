/*
 * Shows the platform's in-app review sheet.
 */
package com.evnovel.evnovel.review.domain

interface IReviewManager {
    /** Asks for the review sheet; a failure carries why it could not be shown. */
    suspend fun requestReview(): Result<Unit>
}
