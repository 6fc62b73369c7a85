/*
 * State of the OS ad-tracking permission (App Tracking Transparency style).
 */
package com.evnovel.evnovel.userData.domain

enum class AdTrackingPermissionStatus { NOT_DETERMINED, RESTRICTED, DENIED, AUTHORIZED }
