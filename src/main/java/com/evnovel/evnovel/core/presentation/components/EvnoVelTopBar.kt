/*
 * Builds the app's top bar: a Material 3 TopAppBar with an empty title, whose action slot is
 * filled with download/update, announcements, caller-supplied, search and subscription controls.
 * EvnoVelTopBar works out from its inputs whether an update or download is pending and, if so,
 * moves the announcements and subscription entries into OverflowMenuButton, a private ⋮ dropdown.
 * While the tutorial flag is set, most click handlers are replaced with empty lambdas so taps do
 * nothing. The three previews exercise the pending-work layout and the layout with download and
 * search actions hidden.
 */
package com.evnovel.evnovel.core.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.NotificationsNone
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.announcements.presentation.components.AnnouncementsIconButton
import com.evnovel.evnovel.downloader.presentation.components.InventoryUpdateButton
import com.evnovel.evnovel.downloader.presentation.components.QueuedDownloadIconButton
import com.evnovel.evnovel.subscription.presentation.SubscriptionIconButton
import com.evnovel.evnovel.tutorial.presentation.spotlightTag
import com.evnovel.evnovel.ui.theme.EvnoVelTheme

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.announcements_button_announcements
import tortenix.composeapp.generated.resources.common_button_more_options
import tortenix.composeapp.generated.resources.common_button_more_options_unread_count
import tortenix.composeapp.generated.resources.detail_button_details
import tortenix.composeapp.generated.resources.open_worlds_icon
import tortenix.composeapp.generated.resources.open_worlds_icon_checked
import tortenix.composeapp.generated.resources.subscription_button_subscription

/**
 * Actions are laid out in a fixed order: download/update, announcements, extraActions, search,
 * then subscription or overflow. Example: showDownloadUpdateActions true, no update,
 * queuedDownloadCount 1 gives useOverflowMenu true, so announcements disappear from the bar and ⋮
 * takes the last slot. With showDownloadUpdateActions false the overflow menu is never used,
 * whatever the counts.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EvnoVelTopBar(
    isUpdateAvailable: Boolean,
    isDownloadingUpdate: Boolean,
    onUpdateClick: () -> Unit,
    queuedDownloadCount: Int,
    overallProgress: Float,
    onQueuedDownloadClick: () -> Unit,
    unreadAnnouncementsCount: Int,
    onAnnouncementsClick: () -> Unit,
    onSearchClick: () -> Unit,
    isDemoMode: Boolean,
    hasActiveEntitlement: Boolean,
    onSubscriptionClick: () -> Unit,
    onDemoModeClick: () -> Unit,
    isTutorialActive: Boolean,
    showDownloadUpdateActions: Boolean = true,
    showSearchAction: Boolean = true,
    modifier: Modifier = Modifier,
    colors: TopAppBarColors? = null,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    extraActions: @Composable () -> Unit = {}
) {
    // Overflow: show ⋮ menu only while an update or a download is pending
    val useOverflowMenu = showDownloadUpdateActions && (isUpdateAvailable || isDownloadingUpdate || queuedDownloadCount > 0)
    // A caller-supplied colors object wins outright; otherwise the defaults are copied with
    // surface set for both the resting and the scrolled container, so the bar keeps one background
    // colour when scrollBehavior reports content scrolled under it.
    val effectiveColors = colors ?: TopAppBarDefaults.topAppBarColors().copy(
        containerColor = MaterialTheme.colorScheme.surface,
        scrolledContainerColor = MaterialTheme.colorScheme.surface
    )
    // The title slot is an empty Text, so the bar is made up only of its actions.
    TopAppBar(
        title = { Text(text = "") },
        modifier = modifier,
        actions = {
            // 1. Download/update button
            if (showDownloadUpdateActions) {
                // The update button appears only when an update exists and is not yet downloading.
                // Every other case, including queuedDownloadCount 0, falls to the queued-download
                // button. Example: isUpdateAvailable true and isDownloadingUpdate true shows the
                // queued button with its progress.
                if (isUpdateAvailable && !isDownloadingUpdate) {
                    // The two trailing booleans are positional arguments to InventoryUpdateButton
                    // and are passed as constants. During the tutorial the click becomes a no-op
                    // lambda rather than the caller's handler.
                    InventoryUpdateButton(
                        onClick = if (isTutorialActive) { {} } else onUpdateClick,
                        true,
                        false
                    )
                } else {
                    // Receives the raw count and progress values unchanged. The spotlightTag
                    // modifier attaches the given string to this button for the tutorial
                    // spotlight.
                    QueuedDownloadIconButton(
                        onClick = if (isTutorialActive) { {} } else onQueuedDownloadClick,
                        downloadCount = queuedDownloadCount,
                        progress = overallProgress,
                        modifier = Modifier.spotlightTag("queued_download_icon_button")
                    )
                }
            }
            // 2. Announcements button — only when not using overflow (when overflow, it's in the menu)
            if (!useOverflowMenu) {
                // Shown only in the non-overflow layout. In the overflow layout the same count and
                // callback go to OverflowMenuButton instead, so announcements appear in exactly
                // one place.
                AnnouncementsIconButton(
                    unreadCount = unreadAnnouncementsCount,
                    onClick = if (isTutorialActive) { {} } else onAnnouncementsClick
                )
            }
            // 3. Page-specific extra actions
            extraActions()
            // 4. Search — inert while the tutorial is active
            if (showSearchAction) {
                // Like the other bar actions, search swaps in an empty lambda while
                // isTutorialActive is true.
                IconButton(onClick = if (isTutorialActive) { {} } else onSearchClick) {
                    Icon(imageVector = Icons.Default.Search, contentDescription = stringResource(Res.string.detail_button_details))
                }
            }
            // 5. Subscription/profile button — only when not using overflow
            if (!useOverflowMenu) {
                // Unlike the other actions, the subscription callbacks pass through unchanged even
                // during the tutorial. Here the tutorial flag only flips isProfileOnly, which is
                // true outside the tutorial and false during it.
                SubscriptionIconButton(
                    isEnabled = !isTutorialActive,
                    isDemoMode = isDemoMode,
                    hasActiveEntitlement = hasActiveEntitlement,
                    onSubscriptionIconClick = onSubscriptionClick,
                    onDemoModeClick = onDemoModeClick
                )
            } else {
                // 6. Overflow ⋮ menu — holds announcements and subscription entries
                OverflowMenuButton(
                    unreadAnnouncementsCount = unreadAnnouncementsCount,
                    onAnnouncementsClick = onAnnouncementsClick,
                    isDemoMode = isDemoMode,
                    hasActiveEntitlement = hasActiveEntitlement,
                    onSubscriptionClick = onSubscriptionClick,
                    onDemoModeClick = onDemoModeClick,
                    isTutorialActive = isTutorialActive
                )
            }
        },
        colors = effectiveColors,
        scrollBehavior = scrollBehavior
    )
}

/**
 * Owns its own expanded flag, so the open/closed state of the dropdown lives here and not in
 * EvnoVelTopBar. Every menu item closes the menu before invoking its callback.
 */
@Composable
private fun OverflowMenuButton(
    unreadAnnouncementsCount: Int,
    onAnnouncementsClick: () -> Unit,
    isDemoMode: Boolean,
    hasActiveEntitlement: Boolean,
    onSubscriptionClick: () -> Unit,
    onDemoModeClick: () -> Unit,
    isTutorialActive: Boolean
) {
    // Kept with remember, so it survives recomposition but resets to false if this button leaves
    // the composition, for example when useOverflowMenu turns false.
    var expanded by remember { mutableStateOf(false) }
    // The accessibility label changes with the count. With 3 unread, the count resource is
    // formatted with 3; with 0, the plain "more options" resource is used.
    val overflowTooltip = if (unreadAnnouncementsCount > 0)
        stringResource(Res.string.common_button_more_options_unread_count, unreadAnnouncementsCount)
    else
        stringResource(Res.string.common_button_more_options)

    Box {
        // During the tutorial the button ignores taps, so the menu cannot be opened and its items
        // cannot fire callbacks from a closed state.
        IconButton(onClick = if (isTutorialActive) { {} } else { { expanded = true } }) {
            if (unreadAnnouncementsCount > 0) {
                // The dot badge on the ⋮ icon uses the error colour pair and is drawn only when
                // unread announcements exist. Otherwise the bare icon in the else branch is shown
                // with the same label.
                BadgedBox(
                    badge = {
                        Badge(
                            containerColor = MaterialTheme.colorScheme.error,
                            contentColor = MaterialTheme.colorScheme.onError
                        ) {
                            Text("")
                        }
                    }
                ) {
                    Icon(
                        imageVector = Icons.Default.MoreVert,
                        contentDescription = overflowTooltip
                    )
                }
            } else {
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = overflowTooltip
                )
            }
        }
        // DropdownMenu sits in the same Box as the IconButton so that it anchors to it. Tapping
        // outside calls onDismissRequest, which only clears expanded.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            containerColor = MaterialTheme.colorScheme.primaryContainer
        ) {
            // The announcements entry adds a 6 dp badge after its label, 8 dp away, only when
            // unreadAnnouncementsCount is above 0. Its click closes the menu, then calls
            // onAnnouncementsClick.
            DropdownMenuItem(
                text = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(Res.string.announcements_button_announcements))
                        if (unreadAnnouncementsCount > 0) {
                            Spacer(Modifier.width(8.dp))
                            Badge(modifier = Modifier.size(6.dp))
                        }
                    }
                },
                onClick = {
                    expanded = false
                    onAnnouncementsClick()
                },
                leadingIcon = {
                    Icon(Icons.Default.NotificationsNone, contentDescription = null)
                }
            )
            // The subscription entry routes by mode: in demo mode onDemoModeClick runs, otherwise
            // onSubscriptionClick. The icon and its tint both switch on hasActiveEntitlement,
            // giving a checked drawable in primary or a plain drawable in tertiary.
            DropdownMenuItem(
                text = { Text(stringResource(Res.string.subscription_button_subscription)) },
                onClick = {
                    expanded = false
                    if (isDemoMode) onDemoModeClick() else onSubscriptionClick()
                },
                leadingIcon = {
                    Image(
                        painter = painterResource(
                            if (hasActiveEntitlement) Res.drawable.open_worlds_icon_checked
                            else Res.drawable.open_worlds_icon
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(
                            if (hasActiveEntitlement) MaterialTheme.colorScheme.primary
                            else MaterialTheme.colorScheme.tertiary
                        )
                    )
                }
            )
        }
    }
}


/**
 * isUpdateAvailable true with 2 queued makes useOverflowMenu true. The bar shows the update button
 * (not downloading), search and ⋮, whose badge reflects 3 unread.
 */
@Preview
@Composable
private fun EvnoVelTopBarPreview() {
    EvnoVelTheme {
        EvnoVelTopBar(
            isUpdateAvailable = true,
            isDownloadingUpdate = false,
            onUpdateClick = {},
            queuedDownloadCount = 2,
            overallProgress = 0.35f,
            onQueuedDownloadClick = {},
            unreadAnnouncementsCount = 3,
            onAnnouncementsClick = {},
            onSearchClick = {},
            isDemoMode = true,
            hasActiveEntitlement = false,
            onSubscriptionClick = {},
            onDemoModeClick = {},
            isTutorialActive = false
        )
    }
}

/**
 * Passes the same arguments as EvnoVelTopBarPreview, so it renders the same overflow layout.
 */
@Preview
@Composable
private fun EvnoVelTopBarOverflowPreview() {
    EvnoVelTheme {
        EvnoVelTopBar(
            isUpdateAvailable = true,
            isDownloadingUpdate = false,
            onUpdateClick = {},
            queuedDownloadCount = 2,
            overallProgress = 0.35f,
            onQueuedDownloadClick = {},
            unreadAnnouncementsCount = 3,
            onAnnouncementsClick = {},
            onSearchClick = {},
            isDemoMode = true,
            hasActiveEntitlement = false,
            onSubscriptionClick = {},
            onDemoModeClick = {},
            isTutorialActive = false
        )
    }
}

/**
 * Both show flags are false, so useOverflowMenu is false even with no pending work considered.
 * Only the announcements button with no badge, the empty extraActions and the subscription button
 * appear.
 */
@Preview
@Composable
private fun EvnoVelTopBarProfilePreview() {
    EvnoVelTheme {
        EvnoVelTopBar(
            isUpdateAvailable = false,
            isDownloadingUpdate = false,
            onUpdateClick = {},
            queuedDownloadCount = 0,
            overallProgress = 0f,
            onQueuedDownloadClick = {},
            unreadAnnouncementsCount = 0,
            onAnnouncementsClick = {},
            onSearchClick = {},
            isDemoMode = true,
            hasActiveEntitlement = false,
            onSubscriptionClick = {},
            onDemoModeClick = {},
            isTutorialActive = false,
            showDownloadUpdateActions = false,
            showSearchAction = false,
        )
    }
}
