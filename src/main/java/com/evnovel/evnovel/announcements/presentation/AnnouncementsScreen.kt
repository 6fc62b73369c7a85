/*
 * The announcements list opened from the top bars' badge: each announcement as a large card,
 * newest first; tapping one marks it read (and opens the content it points at), and the top bar
 * marks all of them read.
 */
package com.evnovel.evnovel.announcements.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.R
import com.evnovel.evnovel.announcements.domain.models.AnnouncementNavigation
import com.evnovel.evnovel.announcements.presentation.components.LargeAnnouncementCard
import com.evnovel.evnovel.core.presentation.ObserveAsEvents
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.announcements_button_mark_all_read
import tortenix.composeapp.generated.resources.announcements_title_announcements

/**
 * TopAppBar is still experimental in Material 3, so using it needs this opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AnnouncementsScreen(
    onNavigateBack: () -> Unit,
    onOpenContent: (AnnouncementNavigation) -> Unit,
    viewModel: AnnouncementsViewModel = koinViewModel(),
) {
    // Recomposes whenever the view model publishes a new sorted list; the first frame shows the
    // empty initial state.
    val state by viewModel.state.collectAsState()
    // Effects come from the view model's Channel, so each OpenContent is handled exactly once. The
    // actual navigation is left to the caller through onOpenContent.
    ObserveAsEvents(viewModel.effects) { effect ->
        when (effect) {
            is AnnouncementsEffect.OpenContent -> onOpenContent(effect.navigation)
        }
    }
    // The padding that Scaffold supplies is applied to the list below, so the first card starts
    // under the top bar instead of behind it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(Res.string.announcements_title_announcements)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        // The back-arrow description comes from Android's R resources, while the
                        // other texts use the multiplatform Res. The fully qualified call keeps it
                        // apart from the imported stringResource.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = androidx.compose.ui.res.stringResource(R.string.back_button))
                    }
                },
                actions = {
                    TextButton(onClick = { viewModel.handleIntent(AnnouncementsIntent.MarkAllRead) }) {
                        // The button only sends MarkAllRead. The badges drop once the repository's
                        // unread count flow emits again.
                        Text(stringResource(Res.string.announcements_button_mark_all_read))
                    }
                },
            )
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Keyed by announcement id, so each item keeps its identity when the list is re-sorted
            // or its read flag changes. Ids must be unique within the list, because LazyColumn
            // throws on duplicate keys.
            items(state.announcements, key = { it.id.value }) { announcement ->
                LargeAnnouncementCard(
                    announcement = announcement,
                    onClick = { viewModel.handleIntent(AnnouncementsIntent.Open(announcement)) },
                )
            }
        }
    }
}
