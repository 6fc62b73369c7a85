/*
 * Immutable snapshot of the consent update screen, holding the current page among the required
 * pages, the checkbox choices, the ad tracking permission status, and the loading and completion
 * flags.
 */
package com.evnovel.evnovel.consentUpdate.presentation

import com.evnovel.evnovel.userData.domain.AdTrackingPermissionStatus

/**
 * The defaults describe a screen that is still initializing on the terms page, with nothing
 * checked and no required pages yet.
 */
data class ConsentUpdateState(
	val isInitializing: Boolean = true,
	val currentPage: ConsentUpdatePage = ConsentUpdatePage.TOS_UPDATE,
	val requiredPages: List<ConsentUpdatePage> = emptyList(),
	val isAgeVerificationChecked: Boolean = false,
	val isToSAgreementChecked: Boolean = false,
	val isAnalyticsConsentChecked: Boolean = false,
	val isAdMeasurementConsentChecked: Boolean = false,
	val adTrackingPermissionStatus: AdTrackingPermissionStatus = AdTrackingPermissionStatus.NOT_DETERMINED,
	val isAdTrackingSystemManaged: Boolean = false,
	val isLoading: Boolean = false,
	val isComplete: Boolean = false
)
