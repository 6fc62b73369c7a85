/*
 * Renders the Discover screen as a pull-to-refresh scaffold with a collapsing top bar, a two-tab
 * row and a lazy list of scene or one-shot groups. DiscoverScreen reads the UI state and top-bar
 * state from the view model, sends any requested starting tab once as an intent, and passes
 * everything to DiscoverScreenContent, which holds no state of its own. User actions leave the
 * screen only as DiscoverIntent values or plain callbacks. The tab shown changes only after
 * whoever handles onIntent updates uiState.selectedTab.
 */
package com.evnovel.evnovel.discover.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnovel.evnovel.analytics.domain.DownloadSource
import com.evnovel.evnovel.core.presentation.components.CollapsingTopBar
import com.evnovel.evnovel.core.presentation.components.CollapsingTopBarState
import org.koin.androidx.compose.koinViewModel

@Composable
fun DiscoverScreen(
    snackbarHostState: SnackbarHostState,
    onIntent: (DiscoverIntent) -> Unit,
    onSceneClick: (sceneId: String) -> Unit,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onSearch: () -> Unit = {},
    initialTab: Int? = null,
    onTabChange: (Int) -> Unit = {},
    onRefresh: () -> Unit = {},
    viewModel: DiscoverViewModel = koinViewModel(),
    modifier: Modifier = Modifier,
) {
    // Seeding with the view model's current value means the first frame shows its present state
    // rather than a default. Collection pauses while the lifecycle is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle(
        initialValue = viewModel.uiState.value
    )
    val topBarState = viewModel.topBarState
    // The list state is remembered here and passed down, so scroll position survives recomposition
    // of the content. Both tabs share this one state, so switching tabs does not reset the scroll
    // offset by itself.
    val listState = rememberLazyListState()
    // The requested starting tab is applied only once per composition of this screen.
    val firstInitialTab = remember { initialTab }
    // Keyed on the remembered value, this effect runs once when the screen enters composition. A
    // null initialTab sends nothing. Later changes to initialTab are ignored because
    // firstInitialTab never changes.
    LaunchedEffect(firstInitialTab) {
        firstInitialTab?.let { onIntent(DiscoverIntent.Filtering.OnSelectTab(it)) }
    }
    DiscoverScreenContent(
        topBarState = topBarState,
        snackbarHostState = snackbarHostState,
        onIntent = onIntent,
        onSceneClick = onSceneClick,
        onTabChange = onTabChange,
        onBack = onBack,
        onRetry = onRetry,
        selectedTab = uiState.selectedTab,
        onSearch = onSearch,
        uiState = uiState,
        listState = listState,
        onRefresh = onRefresh,
        modifier = modifier,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DiscoverScreenContent(
    topBarState: CollapsingTopBarState,
    snackbarHostState: SnackbarHostState,
    onIntent: (DiscoverIntent) -> Unit,
    onSceneClick: (sceneId: String) -> Unit,
    onTabChange: (Int) -> Unit,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    selectedTab: Int,
    onSearch: () -> Unit,
    uiState: DiscoverState,
    listState: LazyListState,
    onGroupClick: (String) -> Unit = {},
    onSceneDownload: () -> Unit = {},
    onOneShotDownload: () -> Unit = {},
    onRefresh: () -> Unit,
    onFilterChange: (String) -> Unit = {},
    onSortChange: (String) -> Unit = {},
    onDismiss: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // The indicator spins while either flag is true. If scenes finish refreshing but one-shots are
    // still refreshing, it keeps spinning until both flags are false.
    PullToRefreshBox(
        isRefreshing = uiState.isRefreshing || uiState.oneShotsRefreshing,
        onRefresh = onRefresh,
        modifier = modifier.fillMaxSize(),
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                CollapsingTopBar(
                    state = topBarState,
                    onBackClick = onBack,
                    actions = {
                        IconButton(onClick = onSearch) {
                            // The button shows only an icon, so this description is the label
                            // screen readers announce.
                            Icon(Icons.Default.Search, contentDescription = "Search")
                        }
                    },
                )
            },
            snackbarHost = { DiscoverSnackbarHost(snackbarHostState) },
        ) { innerPadding ->
            Column(modifier = Modifier.padding(innerPadding)) {
                // Tab indices follow this list's order: 0 is Scenes and 1 is One-shots. The when
                // branches below rely on the same numbering.
                val tabs = listOf("Scenes", "One-shots")
                TabRow(selectedTabIndex = selectedTab) {
                    tabs.forEachIndexed { index, label ->
                        val isSelected = selectedTab == index
                        Tab(
                            selected = isSelected,
                            onClick = {
                                // Re-selecting the current tab sends nothing.
                                if (!isSelected) {
                                    // The index from forEachIndexed is sent as is, so tapping
                                    // One-shots sends OnSelectTab(1).
                                    onIntent(DiscoverIntent.Filtering.OnSelectTab(index))
                                    onTabChange(index)
                                }
                            },
                            text = { Text(text = label) },
                        )
                    }
                }
                LazyColumn(state = listState) {
                    // Only 0 selects the scene branch. Any other value shows one-shot groups.
                    when (selectedTab) {
                        0 -> items(uiState.sceneGroups) { group ->
                            SceneGroupSection(
                                group = group,
                                onSceneClick = onSceneClick,
                                onRetry = onRetry,
                                onDownloadAll = {
                                    onIntent(
                                        DiscoverIntent.Download.OnDownloadBulkScenes(
                                            group.scenes.map { it.id },
                                            false,
                                            DownloadSource.DISCOVER_COLLECTION,
                                            group.collection.displayName,
                                        )
                                    )
                                },
                            )
                        }
                        else -> items(uiState.oneShotGroups) { group ->
                            OneShotGroupSection(
                                group = group,
                                onRetry = onRetry,
                                onDownloadAll = {
                                    onIntent(
                                        DiscoverIntent.Download.OnDownloadBulkOneShots(
                                            group.oneShots.map { it.id },
                                            false,
                                            DownloadSource.DISCOVER_COLLECTION,
                                        )
                                    )
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}
