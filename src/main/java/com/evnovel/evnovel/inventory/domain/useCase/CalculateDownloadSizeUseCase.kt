/*
 * Works out how many bytes a download would take for the given scene, ambience and one-shot ids.
 * It reads the user's current subscription state, then passes the ids and that flag to the content
 * resolver, which decides which sound banks and media items are included. Resolver errors are
 * returned as they are; on success the item sizes are added together.
 */
package com.evnovel.evnovel.inventory.domain.useCase

import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveDownloadableContentUseCase
import com.evnovel.evnovel.subscription.domain.useCase.GetSubscriptionUserInfoFlowUseCase
import kotlinx.coroutines.flow.first

/**
 * Returns the total byte size of every sound bank + media item that would need to be
 * downloaded for [sceneIds], [ambienceIds], and [oneShotIds].
 */
class CalculateDownloadSizeUseCase(
    private val resolveDownloadableContentUseCase: ResolveDownloadableContentUseCase,
    private val getSubscriptionUserInfoFlowUseCase: GetSubscriptionUserInfoFlowUseCase,
) {

    suspend operator fun invoke(
        sceneIds: List<String> = emptyList(),
        ambienceIds: List<String> = emptyList(),
        oneShotIds: List<String> = emptyList(),
    ): Result<Long, Error> {
        // Only the first value the subscription flow emits is used, so the result reflects the
        // subscription state at call time. The call suspends until that first value arrives.
        val userInfo = getSubscriptionUserInfoFlowUseCase().first()
        // Null user info counts as not subscribed.
        val isUserSubscribed = userInfo?.hasValidSubscription ?: false
        return when (val result = resolveDownloadableContentUseCase(
            sceneIds = sceneIds,
            ambienceIds = ambienceIds,
            oneShotIds = oneShotIds,
            hasValidSubscription = isUserSubscribed,
        )) {
            is Result.Error -> Result.Error(result.error)
            is Result.Success -> {
                // The result is the sum of both lists. For example, banks of 100 and 250 bytes
                // plus one media item of 50 bytes give 400. Empty lists add up to 0.
                val totalBytes = result.data.soundBanks.sumOf { it.sizeBytes } +
                    result.data.media.sumOf { it.sizeBytes }
                Result.Success(totalBytes)
            }
        }
    }
}
