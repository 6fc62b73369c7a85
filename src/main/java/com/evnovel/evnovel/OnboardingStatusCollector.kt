/*
 * Stores each emitted onboarding completion flag in the view model state and marks onboarding
 * status as loaded, both in one state copy.
 */
package com.evnovel.evnovel

import kotlinx.coroutines.flow.FlowCollector

internal class OnboardingStatusCollector(
    private val viewModel: AppViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(onboardingStatus: Boolean) {
        viewModel.state = viewModel.state.copy(
            hasCompletedOnboarding = onboardingStatus,
            isLoadingOnboardingStatus = false,
        )
    }
}
