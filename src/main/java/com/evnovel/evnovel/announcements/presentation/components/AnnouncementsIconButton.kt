/*
 * Top-bar button that opens the announcements, with a badge showing the unread count.
 */
package com.evnovel.evnovel.announcements.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsNone
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.announcements_button_announcements
import tortenix.composeapp.generated.resources.announcements_button_announcements_unread_count

/** The badge is drawn only while [unreadCount] is above 0. */
@Composable
fun AnnouncementsIconButton(unreadCount: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The spoken description includes the count only while there are unread items. For example, 3
    // gives the unread_count text formatted with 3, and 0 gives the plain label.
    val description = if (unreadCount > 0) {
        stringResource(Res.string.announcements_button_announcements_unread_count, unreadCount)
    } else {
        stringResource(Res.string.announcements_button_announcements)
    }
    IconButton(onClick = onClick, modifier = modifier) {
        // The badge lambda draws nothing at 0 or below, so then the icon shows alone. Otherwise
        // the count appears uncapped, so 120 shows as "120".
        BadgedBox(
            badge = {
                if (unreadCount > 0) Badge(
                    containerColor = MaterialTheme.colorScheme.error,
                    contentColor = MaterialTheme.colorScheme.onError,
                ) { Text(unreadCount.toString()) }
            }
        ) {
            // Takes the description chosen above. The badge text is separate, so both the visual
            // count and the spoken text follow unreadCount.
            Icon(imageVector = Icons.Default.NotificationsNone, contentDescription = description)
        }
    }
}
