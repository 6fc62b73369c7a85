/*
 * Forwards an ad measurement settings tap to the profile view model as an intent.
 */
package com.evnovel.evnovel.profile.presentation

suspend fun onAdMeasurementSettingsTap(
    model: ProfileViewModel
) {
    model.handleProfileIntent(ProfileIntent.OnAdMeasurementSettingsTap)
}
