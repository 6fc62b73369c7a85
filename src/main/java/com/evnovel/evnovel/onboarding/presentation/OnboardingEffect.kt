/*
 * One-shot effects of the onboarding flow.
 */
package com.evnovel.evnovel.onboarding.presentation

import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent

sealed interface OnboardingEffect {
    data class ShowSnackbar(val event: SnackbarEvent) : OnboardingEffect
}
