/*
 * Shows a two-tab screen where the user either signs in with email or creates an account, and
 * sends each form action to EmailAccountViewModel as an intent. Effects from the view model arrive
 * through ObserveAsEvents and appear as snackbars on the host state the caller passes in. A
 * remembered int holds the selected tab, 0 for login and 1 for create account. The tab row, the
 * animated page area and both pages' change-page callbacks all read or write that one value. Both
 * back paths, the system back action and the top-bar button, go through the same navigation runner
 * before calling onBack.
 */
package com.evnovel.evnovel.profile.presentation.emailAccount

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import com.evnovel.evnovel.core.presentation.ObserveAsEvents
import com.evnovel.evnovel.core.presentation.snackbar.showSnackbarWithDismiss
import com.evnovel.evnovel.navigation.presentation.rememberSingleNavigationRunner
import com.evnovel.evnovel.profile.presentation.emailAccount.components.CreateAccountScreen
import com.evnovel.evnovel.profile.presentation.emailAccount.components.EmailLoginPage
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.profile_label_create_account
import tortenix.composeapp.generated.resources.profile_label_email_login

/**
 * emailLoginSuccess is passed unchanged to both pages, and the view model defaults to a
 * Koin-provided instance, so callers usually supply only the snackbar host, the callbacks and an
 * optional modifier.
 */
@Composable
fun EmailAccountScreen(
    snackbarHostState: SnackbarHostState,
    emailLoginSuccess: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    emailAccountViewModel: EmailAccountViewModel = koinViewModel()
) {
    val effects = emailAccountViewModel.effects
    // This scope belongs to the composition, so coroutines launched here for snackbars and intents
    // are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    ObserveAsEvents(effects, null) { effects ->
        when (effects) {
            is EmailAccountEffect.ShowSnackbar -> {
                // The snackbar is shown in its own coroutine, so the effect handler returns at
                // once instead of waiting for the snackbar to finish.
                scope.launch {
                    snackbarHostState.showSnackbarWithDismiss(effects.event)
                }
            }
        }
    }
    // One runner serves both back paths, so the system back action and the top-bar button pass
    // through the same gate before onBack runs.
    val performNavigation = rememberSingleNavigationRunner()
    // While this screen is composed, the system back action is intercepted here and routed to
    // onBack instead of the default handling.
    BackHandler {
        performNavigation {
            onBack()
        }
    }
    // This holds the index of the visible tab, 0 for login and 1 for create account, and remember
    // keeps it across recompositions.
    val selectedTab = remember { mutableIntStateOf(0) }
    // A title's position in this list is the index written to selectedTab and matched by the when
    // branches below, so reordering the titles without reordering the branches would put each page
    // under the wrong tab.
    val tabs = listOf(
            stringResource(Res.string.profile_label_email_login),
            stringResource(Res.string.profile_label_create_account)
        )
    Scaffold(
        modifier = modifier,
        topBar = {
            CenterAlignedTopAppBar(
                title = { },
                navigationIcon = {
                    FilledTonalIconButton(
                        onClick = {
                            performNavigation {
                                onBack()
                            }
                        },
                        colors = IconButtonDefaults.filledTonalIconButtonColors().copy(
                            containerColor = MaterialTheme.colorScheme.secondary
                        )
                    ) {

                    }
                },
                actions = {

                },
                colors = TopAppBarDefaults.topAppBarColors().copy(
                    containerColor = MaterialTheme.colorScheme.surface
                )
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = { snackbarData -> Snackbar(snackbarData) }
            )
        },
        containerColor = MaterialTheme.colorScheme.surface
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)){
            Column(modifier = Modifier.background(MaterialTheme.colorScheme.surface)) {
                PrimaryTabRow(
                    selectedTabIndex = selectedTab.intValue
                ) {
                    // Clicking a tab writes its index, and the title is drawn in primary when
                    // selected and in onSurfaceVariant otherwise.
                    tabs.forEachIndexed { index, title ->
                        Tab(
                            selected = selectedTab.intValue == index,
                            onClick = {
                                selectedTab.updateTabState(index)
                            },
                            text = {
                                Text(
                                    text = title,
                                    color = if (selectedTab.intValue == index)
                                        MaterialTheme.colorScheme.primary
                                    else
                                        MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            }
                        )
                    }
                }

                // The spec compares targetState with initialState, so moving from 0 to 1 slides
                // the new page in from the right and the old page out to the left, and moving back
                // reverses the direction.
                AnimatedContent(
                    targetState = selectedTab.intValue,
                    transitionSpec = {
                        if (targetState > initialState) {
                            // An initial offset of fullWidth starts the incoming page one full
                            // width to the right, for example at 400 px in a 400 px wide area, and
                            // moves it to 0 over 200 ms.
                            slideInHorizontally(
                                animationSpec = tween(200)
                            ) { fullWidth -> fullWidth } togetherWith
                                    // A target offset of -fullWidth sends the outgoing page left
                                    // at the same 200 ms pace, so the two pages move together.
                                    slideOutHorizontally(
                                        animationSpec = tween(200)
                                    ) { fullWidth -> -fullWidth }
                        } else {
                            // When going back to a lower index, the mirror image applies: the
                            // incoming page starts at -fullWidth on the left and the outgoing page
                            // leaves to +fullWidth.
                            slideInHorizontally(animationSpec = tween(200)) { fullWidth -> -fullWidth } togetherWith
                                    slideOutHorizontally(animationSpec = tween(200)) { fullWidth -> fullWidth }
                        }
                    }
                ) { tabIndex ->
                    when (tabIndex) {
                        0 -> {
                            // Each branch collects uiState with collectAsState, so only the
                            // visible page subscribes, and a change in isProcessing recomposes
                            // that page.
                            EmailLoginPage(
                                emailLoginSuccess = emailLoginSuccess,
                                switchSelectedTab = { selectedTab.updateTabState(1) },
                                emailLogin = { email, password, onSuccess ->
                                    scope.launch {
                                        // The page's onSuccess callback travels inside the intent,
                                        // so the page learns of a successful login only through
                                        // the view model.
                                        emailAccountViewModel.handleEmailAccountIntent(
                                            EmailAccountIntent.EmailLogin(
                                                email = email,
                                                password = password,
                                                emailLoginSuccess = onSuccess
                                            )
                                        )
                                    }
                                },
                                resetPassword = { email, processSuccess ->
                                    scope.launch {
                                        // For a reset request, processSuccess is handed to the
                                        // view model in the same way, and the page gets no other
                                        // signal back from this screen.
                                        emailAccountViewModel.handleEmailAccountIntent(
                                            EmailAccountIntent.ResetPassword(
                                                email = email,
                                                confirmAction = processSuccess
                                            )
                                        )
                                    }
                                },
                                isProcessing = emailAccountViewModel.uiState.collectAsState().value.isProcessing
                            )
                        }

                        1 -> {
                            // The create-account page receives the same emailLoginSuccess as the
                            // login page, and its change-page callback writes 0 directly instead
                            // of going through the tab row.
                            CreateAccountScreen(
                                accountCreationSuccess = emailLoginSuccess,
                                switchSelectedTab = { selectedTab.updateTabState(0) },
                                createAccount = { email, password, accountCreationSuccess ->
                                    scope.launch {
                                        emailAccountViewModel.handleEmailAccountIntent(
                                            EmailAccountIntent.CreateAccount(
                                                email = email,
                                                password = password,
                                                accountCreationSuccess = accountCreationSuccess
                                            )
                                        )
                                    }
                                },
                                isProcessing = emailAccountViewModel.uiState.collectAsState().value.isProcessing,
                                onPasswordMismatch = {
                                    scope.launch {
                                        // The page decides when the passwords differ, and this
                                        // only forwards that as an intent, so any feedback reaches
                                        // the user through the view model's effects or state.
                                        emailAccountViewModel.handleEmailAccountIntent(
                                            EmailAccountIntent.OnPasswordMismatch
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * This is the only writer of the tab index, used by tab clicks and by both pages. It accepts any
 * Int, and an index other than 0 or 1 matches no when branch, so the animated area would show
 * nothing.
 */
private fun MutableIntState.updateTabState(index: Int) {
    this.intValue = index
}
