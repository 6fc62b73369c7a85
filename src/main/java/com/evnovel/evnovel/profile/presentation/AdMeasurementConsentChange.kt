/*
 * Sends the new ad measurement consent flag to the profile view model as an intent.
 */
package com.evnovel.evnovel.profile.presentation

private suspend fun handleAdMeasurementConsentChange(
    profileViewModel: ProfileViewModel,
    enabled: Boolean
) {
    profileViewModel.handleProfileIntent(ProfileIntent.OnAdMeasurementConsentChange(enabled))
}
