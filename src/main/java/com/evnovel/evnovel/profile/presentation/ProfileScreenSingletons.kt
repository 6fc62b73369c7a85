/*
 * The headline, icon and button contents of the profile screen's rows, plus small screen helpers:
 * the top bar icon, scrolling back to the top and showing a view-model snackbar.
 */
package com.evnovel.evnovel.profile.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material.icons.outlined.Analytics
import androidx.compose.material.icons.outlined.Campaign
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.Forum
import androidx.compose.material.icons.outlined.ManageAccounts
import androidx.compose.material.icons.outlined.MarkEmailUnread
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Password
import androidx.compose.material.icons.outlined.Restore
import androidx.compose.material.icons.outlined.StarRate
import androidx.compose.material.icons.outlined.TrackChanges
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.evnovel.evnovel.core.presentation.components.CollapsingTopBarState
import com.evnovel.evnovel.core.presentation.snackbar.showSnackbarWithDismiss
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.*

private fun text(res: StringResource): @Composable () -> Unit = { Text(stringResource(res)) }
/**
 * The text and icon helpers each return a composable lambda. The resource or image is captured at
 * once, but stringResource runs only when the lambda is invoked inside composition. The icon
 * passes a null content description, so screen readers skip it as decorative next to its headline.
 */
private fun icon(image: ImageVector): @Composable () -> Unit = { Icon(image, null) }
/**
 * This has the same body as text(), but it is typed with a RowScope receiver so it fits a Button
 * content slot. The receiver is not used.
 */
private fun button(res: StringResource): @Composable RowScope.() -> Unit = { Text(stringResource(res)) }

/** Row contents of the profile screen, built once. */
internal object ProfileScreenSingletons {
    /**
     * Each val is built once, when the object is first touched. Callers therefore receive the same
     * lambda instance on every recomposition, while the string is still looked up at draw time and
     * follows the current locale.
     */
    val discordHeadline = text(Res.string.profile_button_join_discord)
    val discordIcon = icon(Icons.Outlined.Forum)
    val firstRestrictedItemHeadline = text(Res.string.profile_button_leave_review)
    val firstRestrictedItemIcon = icon(Icons.Outlined.StarRate)
    val secondRestrictedItemHeadline = text(Res.string.profile_button_restore_purchases)
    val secondRestrictedItemIcon = icon(Icons.Outlined.Restore)
    /**
     * The consent rows add a supporting text lambda below the headline, alongside their icon.
     */
    val analyticsConsentHeadline = text(Res.string.onboarding_data_consent_title_app_analytics)
    val analyticsConsentSupporting = text(Res.string.onboarding_data_consent_body_app_analytics)
    val analyticsConsentIcon = icon(Icons.Outlined.Analytics)
    val adTrackingHeadline = text(Res.string.profile_label_open_tracking_settings)
    val adTrackingSupporting = text(Res.string.profile_description_ad_measurement_ios)
    val adTrackingIcon = icon(Icons.Outlined.TrackChanges)
    val adMeasurementHeadline = text(Res.string.onboarding_data_consent_title_ad_measurement)
    val adMeasurementSupporting = text(Res.string.onboarding_data_consent_body_ad_measurement)
    val adMeasurementIcon = icon(Icons.Outlined.Campaign)
    val actionItemHeadline = text(Res.string.profile_button_terms_of_service)
    val actionItemIcon = icon(Icons.Outlined.Description)
    val thirdRestrictedItemHeadline = text(Res.string.profile_button_manage_notifications)
    val thirdRestrictedItemIcon = icon(Icons.Outlined.Notifications)
    val socialAccountItemHeadline = text(Res.string.profile_button_set_up_password)
    val socialAccountItemIcon = icon(Icons.Outlined.Password)
    /**
     * This uses the same Password image as socialAccountItemIcon but is a separate lambda.
     * changePasswordIcon and deleteAccountIcon have no headline val in this object.
     */
    val changePasswordIcon = icon(Icons.Outlined.Password)
    val deleteAccountIcon = icon(Icons.Outlined.Delete)
    val limitedActionItemHeadline = text(Res.string.profile_button_manage_account)
    val limitedActionItemIcon = icon(Icons.Outlined.ManageAccounts)
    val verificationItemHeadline = text(Res.string.profile_button_resend_verification_email)
    val verificationItemIcon = icon(Icons.Outlined.MarkEmailUnread)
    val lastAccountItemHeadline = text(Res.string.profile_button_logout)
    /**
     * The AutoMirrored variant flips horizontally in right-to-left layouts.
     */
    val lastAccountItemIcon = icon(Icons.AutoMirrored.Outlined.Logout)
    /**
     * The footer contents go through button() rather than text() so their type matches a RowScope
     * content slot.
     */
    val firstFooterButtonContent = button(Res.string.profile_button_support_menu)
    val secondFooterButtonContent = button(Res.string.profile_button_redeem_code)
}

/** An icon button for a top bar. */
@Composable
fun TopBarIcon(icon: ImageVector, contentDescription: String, onClick: () -> Unit) {
    // Unlike the row icons, this one passes a real content description, so screen readers announce
    // the button.
    IconButton(onClick = onClick) { Icon(icon, contentDescription) }
}

/** Scrolls the content to the top and expands the collapsed top bar. */
suspend fun profileScrollToTop(profileViewModel: ProfileViewModel, collapsingState: CollapsingTopBarState) {
    // The steps run in sequence: the bar's expand animation starts only after scrollToTop returns.
    profileViewModel.scrollToTop()
    collapsingState.animateToExpanded()
}

/**
 * This suspends for as long as showSnackbarWithDismiss does, which is why onProfileEffect launches
 * it in its own coroutine.
 */
suspend fun showProfileSnackbar(snackbarHostState: SnackbarHostState, effect: ProfileEffect.ShowSnackbar) {
    snackbarHostState.showSnackbarWithDismiss(effect.event)
}
