/*
 * Keeps the support menu's texts and icons as composable lambdas in top-level vals, so each is
 * built once and every caller passes the same instance. The text lambdas read localized strings
 * through stringResource from the generated Res, so they follow the current locale when composed.
 * The icon lambdas draw Material icons with no content description, which marks them as decorative
 * for accessibility.
 */
package com.evnovel.evnovel.profile.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Construction
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Science
import androidx.compose.material.icons.filled.Support
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_button_close
import tortenix.composeapp.generated.resources.profile_support_button_copy_fcm_token
import tortenix.composeapp.generated.resources.profile_support_button_repair_downloads
import tortenix.composeapp.generated.resources.profile_support_title_support_menu

/**
 * The RowScope receiver lets this lambda fill slots typed as row content, such as the label of a
 * Material 3 button.
 */
internal val CloseButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(Res.string.common_button_close))
}

/**
 * Unlike the other icons here, this one is tinted with the theme's primary color instead of Icon's
 * default tint.
 */
internal val SupportIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Support, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
}

internal val SupportTitleText: @Composable () -> Unit = {
    Text(stringResource(Res.string.profile_support_title_support_menu))
}

internal val RepairDownloadsText: @Composable () -> Unit = {
    Text(stringResource(Res.string.profile_support_button_repair_downloads))
}

internal val ConstructionIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Construction, null)
}

internal val ScienceIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Science, null)
}

internal val CopyFcmTokenText: @Composable () -> Unit = {
    Text(stringResource(Res.string.profile_support_button_copy_fcm_token))
}

/**
 * As with the other icons, the null description means accessibility services skip it.
 */
internal val KeyIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Key, null)
}

// Shows the dialog with no-op callbacks; the fourth parameter keeps its default.
internal val SupportMenuDialogDemo: @Composable () -> Unit = {
    SupportMenuDialog({}, {}, false)
}
