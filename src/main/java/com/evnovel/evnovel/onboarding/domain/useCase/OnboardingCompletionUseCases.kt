/*
 * Read and write the "onboarding completed" flag kept in the app's preferences.
 */
package com.evnovel.evnovel.onboarding.domain.useCase

import com.evnovel.evnovel.datastore.domain.IDataStoreManager
import kotlinx.coroutines.flow.Flow

/**
 * Both use cases share this key, so the getter reads the same value that the setter writes.
 */
private const val HAS_COMPLETED_ONBOARDING_KEY = "has_completed_onboarding"

class GetHasCompletedOnboardingUseCase(private val dataStoreManager: IDataStoreManager) {
    /**
     * Passes false as the default, so an unset key reads as not completed.
     */
    operator fun invoke(): Flow<Boolean> = dataStoreManager.readBooleanData(HAS_COMPLETED_ONBOARDING_KEY, false)
}

class SetHasCompletedOnboardingUseCase(private val dataStoreManager: IDataStoreManager) {
    /**
     * Passing false sets the flag back to not completed.
     */
    suspend operator fun invoke(completed: Boolean) = dataStoreManager.saveBooleanData(HAS_COMPLETED_ONBOARDING_KEY, completed)
}
