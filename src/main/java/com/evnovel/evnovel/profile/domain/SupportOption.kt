/*
 * The entries of the profile support menu.
 */
package com.evnovel.evnovel.profile.domain

/** A support menu entry. */
enum class SupportOption {
    EMAIL, REPORT_ISSUE, REPORT_ISSUE_ERROR, REPAIR_DOWNLOADS, TOGGLE_DEMO_MODE, COPY_FCM_TOKEN
}
