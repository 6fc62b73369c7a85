/*
 * Opens the app's store listing through the shared openStoreListing helper and logs before the
 * attempt. On failure it also logs the error, and it hands the helper's Result back unchanged so
 * the caller decides what to do.
 */
package com.evnovel.evnovel.review.domain.useCase

import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.review.domain.ReviewError
import com.evnovel.evnovel.review.domain.util.openStoreListing

/**
 * UseCase for opening the app's store listing.
 */
class OpenStoreListingUseCase(
    private val logger: ILogger,
) {
    suspend operator fun invoke(): Result<Unit, ReviewError> {
        logger.d(TAG, "Opening store listing")

        // The also block only logs, and the success branch is deliberately empty.
        return openStoreListing(logger).also { result ->
            when (result) {
                is Result.Success -> {
                }
                is Result.Error -> {
                    logger.e(TAG, "Failed to open store listing: ${result.error}")
                }
            }
        }
    }

    companion object {
        private const val TAG = "OpenStoreListingUseCase"
    }
}
