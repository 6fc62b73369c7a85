/*
 * Wraps the consent flag in an intent and passes it to the view model.
 */
package com.evnovel.evnovel.profile.presentation

suspend fun handleAnalyticsConsentChange(viewModel: ProfileViewModel, enabled: Boolean) {
    viewModel.handleProfileIntent(ProfileIntent.OnAnalyticsConsentChange(enabled))
}
