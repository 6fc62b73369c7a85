/*
 * The app's navigation host: a navigation3 back stack of NavigationRoute keys, shown by NavDisplay
 * with each route's screen, and a bottom bar for the three top-level tabs (Discover, Library,
 * Profile). Discover is always at the bottom of the stack, so Back from another tab returns there.
 * The paywall is pushed while App's showPaywall flag is set, and a pending tour start first brings
 * Discover to the front. Each entry gets its own view model store, cleared when it is popped.
 */
package com.evnovel.evnovel.navigation.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.LibraryMusic
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation3.runtime.NavEntryDecorator
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.ui.NavDisplay
import com.evnovel.evnovel.auth.presentation.handoff.SignInHandoffScreen
import com.evnovel.evnovel.core.presentation.ObserveAsEvents
import com.evnovel.evnovel.detail.nav.sceneDetailEntry
import com.evnovel.evnovel.detail.nav.soundEffectDetailEntry
import com.evnovel.evnovel.discover.nav.discoverEntry
import com.evnovel.evnovel.library.nav.libraryEntry
import com.evnovel.evnovel.navigation.domain.NavigationRoute
import com.evnovel.evnovel.player.nav.immersivePlayerEntry
import com.evnovel.evnovel.announcements.domain.models.AnnouncementNavigationType
import com.evnovel.evnovel.announcements.presentation.AnnouncementsScreen
import com.evnovel.evnovel.profile.presentation.ProfileScreen
import com.evnovel.evnovel.profile.presentation.codeRedemption.CodeRedemptionScreen
import com.evnovel.evnovel.profile.presentation.emailAccount.EmailAccountScreen
import com.evnovel.evnovel.search.presentation.SearchScreen
import com.evnovel.evnovel.subscription.presentation.PaywallIntent
import com.evnovel.evnovel.subscription.presentation.PaywallViewModel
import com.evnovel.evnovel.subscription.presentation.RevCatPaywall
import com.evnovel.evnovel.tutorial.presentation.spotlightTag
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.library_title_library
import tortenix.composeapp.generated.resources.nav_item_discover
import tortenix.composeapp.generated.resources.profile_title_profile

/** The Discover key at the bottom of the stack; its tab comes through pendingTabIndex. */
private val DISCOVER = NavigationRoute.Discover(0)

/** Top-level tabs with icon, label and the spotlight tag the tour points at. */
private val TABS = listOf(
    Triple(DISCOVER, Icons.Filled.Explore, "discover_nav_tab"),
    Triple(NavigationRoute.Library, Icons.Filled.LibraryMusic, "library_nav_tab"),
    Triple(NavigationRoute.Profile, Icons.Filled.Person, "profile_nav_tab"),
)

/** The back stack host with the bottom bar; App hands it the paywall flag and the pending tour start. */
@Composable
fun NavigationRoot(
    snackbarHostState: SnackbarHostState,
    onOpenPurchasePlan: () -> Unit,
    showPaywall: Boolean,
    onPaywallDismiss: () -> Unit,
    pendingTourStart: Boolean,
    onConsumePendingTour: () -> Unit,
) {
    // The saved back stack starts as [Discover]; open only pushes, and back, showTab and
    // closePaywall never remove index 0, so Discover stays at the bottom.
    val backStack = rememberNavBackStack(DISCOVER)
    // A Discover sub-tab index asked for from the Library tab; it is set before Discover is
    // brought to the front and handed to the Discover entry. Starts as null.
    val pendingTabIndex = remember { mutableStateOf<Int?>(null) }
    // Scroll-to-top actions handed over by the tab screens; a tap on the current tab runs one.
    val scrollToTop = remember { mutableMapOf<NavKey, () -> Unit>() }

    // Skips the push only when the same key (by equals) is already on top, so a double tap adds
    // one entry. Deeper copies are not checked: Search, then SceneDetail, then Search leaves two
    // Search entries.
    fun open(route: NavKey) {
        if (backStack.lastOrNull() != route) backStack.add(route)
    }
    // Keeps at least one entry, so Back with only Discover left pops nothing here.
    fun back() {
        if (backStack.size > 1) backStack.removeAt(backStack.lastIndex)
    }
    // Pops down to Discover, then pushes the tab unless it is Discover, so the result is always
    // [Discover] or [Discover, tab]; e.g. [Discover, Library, SceneDetail] with Profile becomes
    // [Discover, Profile].
    fun showTab(tab: NavKey) {
        while (backStack.size > 1) backStack.removeAt(backStack.lastIndex)
        if (tab != DISCOVER) backStack.add(tab)
    }
    // Removes the Paywall key wherever it sits in the stack, then reports the dismissal so App can
    // clear showPaywall.
    fun closePaywall() {
        backStack.remove(NavigationRoute.Paywall)
        onPaywallDismiss()
    }
    // The second argument is the scene detail tab; callers with no choice, such as Search and
    // Announcements, pass 0.
    val openSceneDetail = { sceneId: String, tab: Int -> open(NavigationRoute.SceneDetail(sceneId, tab)) }
    val openSoundEffectDetail = { effectId: String -> open(NavigationRoute.SoundEffectDetail(effectId)) }
    val openPlayer = { open(NavigationRoute.ImmersivePlayer) }
    val openSearch = { open(NavigationRoute.Search) }

    // Runs again only when showPaywall changes, so a flag that stays true pushes the paywall once;
    // it must go false (through onPaywallDismiss) before a later true can push it again.
    LaunchedEffect(showPaywall) {
        if (showPaywall) open(NavigationRoute.Paywall)
    }
    // The stack is reset before the flag is consumed, so Discover is in front when the tour
    // starts; consuming lets a later true run this effect again.
    LaunchedEffect(pendingTourStart) {
        if (pendingTourStart) {
            showTab(DISCOVER)
            onConsumePendingTour()
        }
    }

    // The bar shows only when the top key equals one of the three tab keys, so every pushed page
    // (details, search, player, paywall) hides it.
    val top = backStack.last()
    val showBottomBar = TABS.any { it.first == top }
    Column(Modifier.fillMaxSize()) {
        // System Back on the paywall goes through closePaywall so App hears of the dismissal; any
        // other top entry is popped by back.
        NavDisplay(
            backStack = backStack,
            // The bar below takes the system navigation inset, so the screens above leave it out.
            modifier = Modifier.weight(1f)
                .then(if (showBottomBar) Modifier.consumeWindowInsets(WindowInsets.navigationBars) else Modifier),
            onBack = { if (backStack.last() == NavigationRoute.Paywall) closePaywall() else back() },
            entryDecorators = listOf(rememberSaveableStateHolderNavEntryDecorator(), rememberEntryViewModelStores()),
            entryProvider = entryProvider {
                // Each tab screen registers its scroll-to-top action in the plain map under its
                // own tab key; the map is not state, so registering causes no recomposition.
                discoverEntry(
                    snackbarHostState = snackbarHostState,
                    onSubscriptionClick = onOpenPurchasePlan,
                    onNavigateToSearch = openSearch,
                    onNavigateToAnnouncements = { open(NavigationRoute.Announcements) },
                    onNavigateToSceneDetail = openSceneDetail,
                    onNavigateToSoundEffectDetail = openSoundEffectDetail,
                    onNavigateToImmersivePlayer = openPlayer,
                    pendingTabIndex = pendingTabIndex,
                    onScrollToTop = { scrollToTop[DISCOVER] = it },
                )
                // pendingTabIndex is set before showTab, so the Discover entry finds the requested
                // sub-tab once it is on top.
                libraryEntry(
                    snackbarHostState = snackbarHostState,
                    onSubscriptionClick = onOpenPurchasePlan,
                    onNavigateToSearch = openSearch,
                    onNavigateToDiscover = { tabIndex ->
                        pendingTabIndex.value = tabIndex
                        showTab(DISCOVER)
                    },
                    onNavigateToAnnouncements = { open(NavigationRoute.Announcements) },
                    onNavigateToSceneDetail = openSceneDetail,
                    onNavigateToSoundEffectDetail = openSoundEffectDetail,
                    onNavigateToImmersivePlayer = openPlayer,
                    onScrollToTop = { scrollToTop[NavigationRoute.Library] = it },
                )
                // Arguments are positional, so their order must follow sceneDetailEntry's
                // parameters: snackbar state, subscription action, back, open player.
                sceneDetailEntry(snackbarHostState, onOpenPurchasePlan, ::back, openPlayer)
                soundEffectDetailEntry(snackbarHostState, onOpenPurchasePlan, ::back)
                // Going to Profile through showTab drops the player and everything above Discover,
                // leaving [Discover, Profile].
                immersivePlayerEntry(
                    snackbarHostState = snackbarHostState,
                    onSubscriptionClick = onOpenPurchasePlan,
                    onNavigateBack = ::back,
                    onNavigateToSceneDetail = openSceneDetail,
                    onNavigateToProfile = { showTab(NavigationRoute.Profile) },
                )
                // The tab entries use a fade, while pushed pages slide; revisiting the tutorial
                // only brings Discover back to the front.
                entry<NavigationRoute.Profile>(metadata = fadeMetadata()) {
                    ProfileScreen(
                        snackbarHostState = snackbarHostState,
                        onSubscriptionClick = onOpenPurchasePlan,
                        emailLoginClick = { open(NavigationRoute.EmailLogin) },
                        revisitTutorialClick = { showTab(DISCOVER) },
                        onCodeRedemptionClick = { open(NavigationRoute.CodeRedemption) },
                        onAnnouncementsClick = { open(NavigationRoute.Announcements) },
                        onScrollToTop = { scrollToTop[NavigationRoute.Profile] = it },
                    )
                }
                // Scene results always open the scene detail on tab 0.
                entry<NavigationRoute.Search>(metadata = horizontalSlideMetadata()) {
                    SearchScreen(
                        snackbarHostState = snackbarHostState,
                        onNavigateBack = ::back,
                        navigateToSceneDetail = { sceneId -> openSceneDetail(sceneId, 0) },
                        navigateToSoundEffectDetail = openSoundEffectDetail,
                        onSubscriptionClick = onOpenPurchasePlan,
                        onNavigateToImmersivePlayer = openPlayer,
                    )
                }
                // A successful sign-in and Back both pop one entry.
                entry<NavigationRoute.EmailLogin>(metadata = horizontalSlideMetadata()) {
                    EmailAccountScreen(snackbarHostState = snackbarHostState, emailLoginSuccess = ::back, onBack = ::back)
                }
                // Both the paywall's own dismiss and the view model's dismiss event close it
                // through closePaywall.
                entry<NavigationRoute.Paywall>(metadata = verticalSlideMetadata()) {
                    PaywallRoute(onClose = ::closePaywall)
                }
                // Only SCENE targets open a scene; a target of any other type is opened as a sound
                // effect id.
                entry<NavigationRoute.Announcements>(metadata = horizontalSlideMetadata()) {
                    AnnouncementsScreen(
                        onNavigateBack = ::back,
                        onOpenContent = { target ->
                            if (target.type == AnnouncementNavigationType.SCENE) openSceneDetail(target.contentId, 0)
                            else openSoundEffectDetail(target.contentId)
                        },
                    )
                }
                // Finishing redemption pops this page.
                entry<NavigationRoute.CodeRedemption>(metadata = horizontalSlideMetadata()) {
                    CodeRedemptionScreen(onDone = ::back)
                }
                // Dismissing the handoff pops one entry.
                entry<NavigationRoute.DesktopSignIn>(metadata = fadeMetadata()) {
                    SignInHandoffScreen(onDismiss = ::back, modifier = Modifier.fillMaxSize())
                }
            },
        )
        // A tap on the current tab runs its registered scroll action, or nothing if none was
        // registered; a tap on another tab calls showTab.
        if (showBottomBar) {
            NavigationBar {
                TABS.forEach { (tab, icon, tag) ->
                    NavigationBarItem(
                        selected = tab == top,
                        onClick = { if (tab == top) scrollToTop[tab]?.invoke() else showTab(tab) },
                        icon = { Icon(icon, contentDescription = null, modifier = Modifier.spotlightTag("${tag}_icon")) },
                        label = { Text(stringResource(tabLabel(tab)), modifier = Modifier.spotlightTag("${tag}_text")) },
                        modifier = Modifier.spotlightTag(tag),
                    )
                }
            }
        }
    }
}

/**
 * Any key other than Library or Profile, Discover included, gets the Discover label.
 */
private fun tabLabel(tab: NavKey) = when (tab) {
    NavigationRoute.Library -> Res.string.library_title_library
    NavigationRoute.Profile -> Res.string.profile_title_profile
    else -> Res.string.nav_item_discover
}

/** The paywall with its view model: purchase steps go to the view model, which also closes it once subscribed. */
@Composable
private fun PaywallRoute(onClose: () -> Unit, viewModel: PaywallViewModel = koinViewModel()) {
    // The view model's dismiss events and the paywall's own dismiss both end in the same onClose.
    ObserveAsEvents(viewModel.dismiss) { onClose() }
    RevCatPaywall(
        onDismiss = onClose,
        onPurchaseStart = { viewModel.handleIntent(PaywallIntent.OnPurchaseStarted) },
        onPurchaseComplete = { isTrial -> viewModel.handleIntent(PaywallIntent.OnPurchaseComplete(isTrial)) },
        onRestoreComplete = { viewModel.handleIntent(PaywallIntent.OnRestoreComplete) },
    )
}

/** Holds one view model store per back stack entry; all are cleared with the activity's store. */
private class EntryViewModelStores : ViewModel() {
    /**
     * Stores keyed by entry content key; an entry gets its store the first time it is composed.
     */
    val stores = mutableMapOf<Any, ViewModelStore>()
    /**
     * Clears every store still in the map when the holder itself is cleared by its owner.
     */
    override fun onCleared() = stores.values.forEach { it.clear() }
}

/** Gives each entry its own ViewModelStoreOwner, so its view models live exactly as long as the entry. */
@Composable
private fun rememberEntryViewModelStores(): NavEntryDecorator<NavKey> {
    // The holder lives in the enclosing ViewModelStoreOwner, so the map of stores outlives
    // recompositions and recreation of these composables.
    val holder = viewModel { EntryViewModelStores() }
    return remember(holder) {
        // On pop the entry's store is taken out of the map and cleared, ending its view models; a
        // key that never got a store gives null and nothing happens.
        NavEntryDecorator(onPop = { key -> holder.stores.remove(key)?.clear() }) { entry ->
            val owner = remember(entry.contentKey) {
                object : ViewModelStoreOwner {
                    override val viewModelStore = holder.stores.getOrPut(entry.contentKey) { ViewModelStore() }
                }
            }
            // Inside the entry, viewModel and koinViewModel calls resolve against the entry's own
            // store.
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { entry.Content() }
        }
    }
}
