/*
 * Drives the search screen: SearchScreen reads the view model's state, turns its one-off effects
 * into snackbars or navigation, and sends user actions back as SearchIntent values.
 * SearchScreenContent renders the query field, the filters and one of three content states. Filter
 * choices are held only in this UI layer, in a rememberSaveable value restored through
 * ResultsFilterStateSaver, and are never sent to the view model. The content state comes from
 * resolveContentResultState, which combines the query with those filters through
 * hasFilteredResults. The root Column also records layout bounds, which a pointer loop uses to
 * dismiss the keyboard on taps outside the search field.
 */
package com.evnovel.evnovel.search.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.CircularWavyProgressIndicator
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.core.presentation.ObserveAsEvents
import com.evnovel.evnovel.core.presentation.components.RemoveSceneDialog
import com.evnovel.evnovel.core.presentation.components.RemoveSoundEffectDialog
import com.evnovel.evnovel.core.presentation.model.SoundEffectToRemove
import com.evnovel.evnovel.core.presentation.snackbar.showSnackbarWithDismiss
import com.evnovel.evnovel.search.presentation.components.SearchFilters
import com.evnovel.evnovel.search.presentation.components.SearchResults
import com.evnovel.evnovel.search.presentation.components.SearchTopBar
import com.evnovel.evnovel.search.presentation.model.DownloadedFilterOption
import com.evnovel.evnovel.search.presentation.model.ResultsFilterState
import com.evnovel.evnovel.search.presentation.model.TypeFilterOption
import com.evnovel.evnovel.search.presentation.model.matchesDownloadedFilter
import com.evnovel.evnovel.search.presentation.model.matchesFreeFilter
import com.evnovel.evnovel.search.presentation.colors.searchFieldColorsForOutlinedTextField
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.search_label_empty_body
import tortenix.composeapp.generated.resources.search_label_no_results
import tortenix.composeapp.generated.resources.search_label_start_your_quest
import tortenix.composeapp.generated.resources.search_label_try_refining_your_search
import tortenix.composeapp.generated.resources.search_no_results
import tortenix.composeapp.generated.resources.search_no_search

/**
 * Attached to the clear IconButton in SearchQuerySection so the button can be found by its tag.
 */
internal const val SEARCH_QUERY_CLEAR_BUTTON_TEST_TAG = "search_query_clear_button"

/**
 * Search screen displaying search results and the remove dialogs.
 */
@Composable
fun SearchScreen(
    snackbarHostState: SnackbarHostState,
    onNavigateBack: () -> Unit,
    navigateToSceneDetail: (String) -> Unit,
    navigateToSoundEffectDetail: (String) -> Unit,
    onSubscriptionClick: () -> Unit,
    onNavigateToImmersivePlayer: () -> Unit = {},
    modifier: Modifier = Modifier,
    viewModel: SearchViewModel = koinViewModel(),
) {
    val state = viewModel.state
    val scope = rememberCoroutineScope()

    // showSnackbar suspends until the snackbar is dismissed, so it is launched in scope and the
    // effect handler returns at once instead of waiting.
    ObserveAsEvents(viewModel.effects) { effect ->
        when (effect) {
            is SearchEffect.ShowSnackbar ->
                scope.launch { snackbarHostState.showSnackbarWithDismiss(effect.event) }

            SearchEffect.NavigateToImmersivePlayer -> onNavigateToImmersivePlayer()
        }
    }

    // Every text edit becomes a PerformSearch intent carrying the full new query; all other
    // actions reach the view model through handleIntent.
    SearchScreenContent(
        state = state,
        snackbarHostState = snackbarHostState,
        onNavigateBack = onNavigateBack,
        onSubscriptionClick = onSubscriptionClick,
        onQueryChange = { viewModel.handleIntent(SearchIntent.PerformSearch(it)) },
        onNavigateToSceneDetail = navigateToSceneDetail,
        onNavigateToSoundEffectDetail = navigateToSoundEffectDetail,
        handleIntent = viewModel::handleIntent,
        modifier = modifier,
    )

    // Remove scene dialog
    if (state.showRemoveDialog) {
        // The name is looked up in the current scene results; if the id is null or no longer among
        // the results, the dialog still opens, with an empty name.
        val sceneName = state.sceneIdToRemove?.let { id ->
            state.sceneResults.find { it.id == id }?.name
        }.orEmpty()
        // The dialog stays composed for as long as showRemoveDialog is true; dismiss and confirm
        // only send intents.
        RemoveSceneDialog(
            sceneName = sceneName,
            onDismiss = { viewModel.handleIntent(SearchIntent.OnDismissRemoveDialog) },
            onConfirm = { viewModel.handleIntent(SearchIntent.OnConfirmRemoveScene) },
        )
    }
    // Remove sound effect dialog
    state.soundEffectToRemove?.let { soundEffectToRemove ->
        val sfxName = when (soundEffectToRemove) {
            is SoundEffectToRemove.OneShot ->
                state.oneShotResults.find { it.id == soundEffectToRemove.id }?.name
            is SoundEffectToRemove.Ambience ->
                state.ambienceResults.find { it.id == soundEffectToRemove.id }?.name
        }.orEmpty()
        // The subtype of soundEffectToRemove picks the list to search: OneShot looks in
        // oneShotResults, Ambience in ambienceResults; a missing match gives an empty name.
        RemoveSoundEffectDialog(
            soundEffectName = sfxName,
            closeDialog = { viewModel.handleIntent(SearchIntent.OnDismissRemoveSoundEffectDialog) },
            removeAction = { viewModel.handleIntent(SearchIntent.OnConfirmRemoveSoundEffect) },
        )
    }

}

@Composable
fun SearchScreenContent(
    state: SearchState,
    snackbarHostState: SnackbarHostState,
    onNavigateBack: () -> Unit,
    onSubscriptionClick: () -> Unit,
    onQueryChange: (String) -> Unit,
    onNavigateToSceneDetail: (String) -> Unit,
    onNavigateToSoundEffectDetail: (String) -> Unit,
    handleIntent: (SearchIntent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // Starts equal to the current query, so the scroll effect below does nothing on first
    // composition; being saveable, it keeps the last handled query across recreation.
    val previousQuery = rememberSaveable { mutableStateOf(state.query) }

    // The custom Saver stores the filter as strings, so the selection survives recreation even
    // though it is not part of SearchState.
    val resultsFilterState =
        rememberSaveable(stateSaver = ResultsFilterStateSaver) {
            mutableStateOf(ResultsFilterState())
        }
    val resultsFilter = resultsFilterState.value

    // Determine the current content state
    val contentState = remember(state, resultsFilter) {
        // Recomputed only when the search state or the filter selection changes, not on every
        // recomposition.
        resolveContentResultState(state, resultsFilter)
    }

    // Both rectangles are in root coordinates and stay null until the first layout pass reports
    // them.
    val searchFieldBounds = remember { mutableStateOf<androidx.compose.ui.geometry.Rect?>(null) }
    val contentBounds = remember { mutableStateOf<androidx.compose.ui.geometry.Rect?>(null) }

    // Runs on first composition and on every query change; for example, going from "dr" to "dra"
    // differs from the stored value, so the list jumps to item 0 and "dra" is recorded.
    LaunchedEffect(state.query) {
        if (state.query != previousQuery.value) {
            listState.scrollToItem(0)
            previousQuery.value = state.query
        }
    }

    // Zero content insets stop the Scaffold from adding system-bar padding to the content, so
    // innerPadding covers only its own bars.
    Scaffold(
        modifier = modifier,
        topBar = {
            SearchTopBar(onNavigateBack = onNavigateBack)
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState) { SearchSnackbar(it) }
        },
        containerColor = MaterialTheme.colorScheme.surface,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .onGloballyPositioned { contentBounds.value = it.boundsInRoot() }
                .pointerInput(searchFieldBounds.value, contentBounds.value) {
                    // Listens in the Initial pass, so it sees presses before any child and
                    // consumes nothing; taps still reach buttons and results. The pointerInput
                    // keys restart this loop whenever either recorded bound changes.
                    awaitPointerEventScope {
                        while (true) {
                            val event = awaitPointerEvent(PointerEventPass.Initial)
                            val pressed = event.changes.filter { it.pressed }
                            // Only events with exactly one finger down are considered; releases
                            // and multi-touch gestures are skipped.
                            if (pressed.size != 1) continue
                            val change = pressed.first()
                            val pos = change.position
                            val inSearchField = searchFieldBounds.value?.contains(pos) == true
                            val inContent = contentBounds.value?.contains(pos) == true
                            // A press inside the content area but outside the search field clears
                            // focus, forcing it, and hides the software keyboard.
                            if (inContent && !inSearchField) {
                                focusManager.clearFocus(force = true)
                                keyboardController?.hide()
                            }
                        }
                    }
                }
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The search action only dismisses the keyboard, since the query was already sent on
            // each keystroke.
            SearchQuerySection(
                query = state.query,
                onQueryChange = onQueryChange,
                onSearchImeAction = {
                    focusManager.clearFocus(force = true)
                    keyboardController?.hide()
                },
                onSearchFieldBoundsChange = { searchFieldBounds.value = it },
                resultsFilterState = resultsFilter,
                onResultsFilterChange = { resultsFilterState.value = it },
                modifier = Modifier.fillMaxWidth(),
            )

            // The spinner does not replace the results: the content branch below is still composed
            // while loading.
            if (state.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularWavyProgressIndicator()
                }
            }

            // Content results
            when (contentState) {
                // An empty query always shows this start prompt, whatever results the state still
                // holds.
                SearchResultsState.NO_SEARCH -> {
                    EmptyStateContent(
                        resource = Res.drawable.search_no_search,
                        headline = stringResource(Res.string.search_label_start_your_quest),
                        body = stringResource(Res.string.search_label_empty_body),
                        modifier = Modifier.weight(1f),
                    )
                }

                // Shown when the query is non-empty but nothing passes the current filters,
                // including when the raw result lists are not empty.
                SearchResultsState.NO_RESULTS -> {
                    EmptyStateContent(
                        resource = Res.drawable.search_no_results,
                        headline = stringResource(Res.string.search_label_no_results),
                        body = stringResource(Res.string.search_label_try_refining_your_search),
                        modifier = Modifier.weight(1f),
                    )
                }

                // Each branch uses weight(1f) so it fills the height left under the query section.
                SearchResultsState.RESULTS -> {
                    SearchResults(
                        state = state,
                        filterState = resultsFilter,
                        onNavigateToSceneDetail = onNavigateToSceneDetail,
                        onNavigateToSoundEffectDetail = onNavigateToSoundEffectDetail,
                        onSubscriptionClick = onSubscriptionClick,
                        handleIntent = handleIntent,
                        listState = listState,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}
/**
 * An empty query wins first; otherwise any item visible under the filters gives RESULTS. For
 * example, query "rain" whose only matches are premium scenes, with showFreeOnly set, gives
 * NO_RESULTS.
 */
private fun resolveContentResultState(
    state: SearchState,
    resultsFilterState: ResultsFilterState,
): SearchResultsState {
    return if (state.query.isEmpty()) {
        SearchResultsState.NO_SEARCH
    } else if (hasFilteredResults(state, resultsFilterState)) {
        SearchResultsState.RESULTS
    } else {
        SearchResultsState.NO_RESULTS
    }
}

/**
 * Checks scenes, then ambience effects, then one-shot effects, stopping at the first match. A
 * category counts only if its show flag is set and at least one item passes both the downloaded
 * filter and the free filter.
 */
private fun hasFilteredResults(
    state: SearchState,
    resultsFilterState: ResultsFilterState,
): Boolean {
    val downloadedFilterOption = resultsFilterState.downloadedFilterOption
    val showFreeOnly = resultsFilterState.showFreeOnly
    return if (resultsFilterState.showScenes &&
        state.sceneResults.any { scene ->
            matchesDownloadedFilter(scene.isDownloaded, downloadedFilterOption) &&
                matchesFreeFilter(scene.isPremium, showFreeOnly)
        }
    ) {
        true
    } else if (resultsFilterState.showAmbienceEffects &&
        state.ambienceResults.any { effect ->
            matchesDownloadedFilter(effect.isDownloaded, downloadedFilterOption) &&
                matchesFreeFilter(effect.isPremium, showFreeOnly)
        }
    ) {
        true
    } else if (resultsFilterState.showOneShotEffects &&
        state.oneShotResults.any { effect ->
            matchesDownloadedFilter(effect.isDownloaded, downloadedFilterOption) &&
                matchesFreeFilter(effect.isPremium, showFreeOnly)
        }
    ) {
        true
    } else {
        false
    }
}

/**
 * Stacks the query field above the filter row and reports filter edits upward as whole new
 * ResultsFilterState values.
 */
@Composable
private fun SearchQuerySection(
    query: String,
    onQueryChange: (String) -> Unit,
    onSearchImeAction: () -> Unit,
    onSearchFieldBoundsChange: (androidx.compose.ui.geometry.Rect) -> Unit,
    resultsFilterState: ResultsFilterState,
    onResultsFilterChange: (ResultsFilterState) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // widthIn after fillMaxWidth keeps the field between 360 and 720 dp wide, and its root
        // bounds are reported on every layout so taps on it do not dismiss the keyboard.
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier
                .height(SearchBarDefaults.InputFieldHeight)
                .fillMaxWidth()
                .widthIn(min = 360.dp, max = 720.dp)
                .onGloballyPositioned { coords ->
                    onSearchFieldBoundsChange(coords.boundsInRoot())
                },
            placeholder = { SearchFieldPlaceholder() },
            leadingIcon = { SearchFieldLeadingIcon() },
            trailingIcon = if (query.isNotEmpty()) {
                {
                    // Present only while the query is non-empty; clearing sends an empty string
                    // through onQueryChange, which turns the content into the NO_SEARCH prompt.
                    IconButton(
                        onClick = { onQueryChange("") },
                        modifier = Modifier.testTag(SEARCH_QUERY_CLEAR_BUTTON_TEST_TAG),
                    ) { ClearSearchIcon() }
                }
            } else null,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(
                onSearch = { onSearchImeAction() },
            ),
            singleLine = true,
            shape = SearchBarDefaults.inputFieldShape,
            colors = searchFieldColorsForOutlinedTextField(),
        )

        Spacer(Modifier.height(4.dp))

        // Each callback copies the current filter and changes a single field; the free-only toggle
        // flips the current value.
        SearchFilters(
            resultsFilterState = resultsFilterState,
            onTypeFilterOptionSelect = { newType ->
                onResultsFilterChange(resultsFilterState.copy(typeFilterOption = newType))
            },
            onFreeFilterToggle = {
                onResultsFilterChange(
                    resultsFilterState.copy(showFreeOnly = !resultsFilterState.showFreeOnly),
                )
            },
            onDownloadFilterOptionSelect = { newOption ->
                onResultsFilterChange(
                    resultsFilterState.copy(downloadedFilterOption = newOption),
                )
            },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Shows an illustration over a cookie-shaped backdrop, then a centred headline and body, filling
 * whatever space the caller's modifier gives it.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
private fun EmptyStateContent(
    resource: DrawableResource,
    headline: String,
    body: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 300 dp box holds the backdrop, which fills it up to 300 dp wide, and the image
            // drawn on top, scaled with Fit.
            Box(
                modifier = Modifier.height(300.dp),
                contentAlignment = Alignment.Center
            ) {
                // Cookie-shaped backdrop drawn behind the graphic
                Box(
                    modifier = Modifier
                        .widthIn(max = 300.dp)
                        .fillMaxSize()
                        .clip(MaterialShapes.Cookie7Sided.toShape())
                        .semantics { role = Role.Image }
                        .background(MaterialTheme.colorScheme.secondaryContainer)
                )
                Image(
                    painter = painterResource(resource),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                )
            }
            Text(
                text = headline,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall,
            )
            Spacer(Modifier.height(8.dp))
            // minLines = 2 keeps the body's height the same when the text fits on one line.
            Text(
                text = body,
                textAlign = TextAlign.Center,
                minLines = 2,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

/**
 * A null or unknown name falls back to ALL, so restoring a saved value never throws.
 */
private fun parseTypeFilterOption(value: String?): TypeFilterOption =
    TypeFilterOption.entries.find { it.name == value } ?: TypeFilterOption.ALL

/**
 * Same fallback as the type option: a null or unrecognised name gives ALL.
 */
private fun parseDownloadedFilterOption(value: String?): DownloadedFilterOption =
    DownloadedFilterOption.entries.find { it.name == value } ?: DownloadedFilterOption.ALL

/**
 * Saves a three-item list: type name, downloaded name and free-only flag as text. Restore
 * tolerates a non-list value or missing entries by using defaults, and the flag is parsed
 * strictly, so "TRUE" or any other text becomes false.
 */
private val ResultsFilterStateSaver = Saver<ResultsFilterState, Any>(
    save = { state ->
        listOf(
            state.typeFilterOption.name,
            state.downloadedFilterOption.name,
            state.showFreeOnly.toString(),
        )
    },
    restore = { saved ->
        val values = saved as? List<*>
        ResultsFilterState(
            typeFilterOption = parseTypeFilterOption(values?.getOrNull(0) as? String),
            downloadedFilterOption = parseDownloadedFilterOption(values?.getOrNull(1) as? String),
            showFreeOnly = (values?.getOrNull(2) as? String)?.toBooleanStrictOrNull() ?: false,
        )
    },
)
