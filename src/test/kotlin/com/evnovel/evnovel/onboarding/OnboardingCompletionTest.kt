/*
 * Onboarding, domain side: completion is stored and observed through the use cases from Koin.
 */
package com.evnovel.evnovel.onboarding

import com.evnovel.evnovel.onboarding.domain.useCase.GetHasCompletedOnboardingUseCase
import com.evnovel.evnovel.onboarding.domain.useCase.SetHasCompletedOnboardingUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingCompletionTest {
    @Test
    fun completionIsStoredAndObserved() = runBlocking {
        val koin = GlobalContext.get()
        // The flow is obtained once and read twice with first(), so the second read shows the
        // value stored after the set.
        val completed = koin.get<GetHasCompletedOnboardingUseCase>()()
        assertEquals(false, completed.first())
        koin.get<SetHasCompletedOnboardingUseCase>()(true)
        // The same flow now yields true, so the stored completion is visible without a new
        // use-case call.
        assertEquals(true, completed.first())
    }
}
