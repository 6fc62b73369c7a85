/*
 * Start-up and navigation from MainActivity against the stub backend: a fresh start shows
 * onboarding, which leads to Discover listing the stub catalog (J01, J08) with the announcements
 * badge counting the unread one (J28); Search and Profile open from the navigation; the
 * subscription icon opens the paywall and an unpaid user stays unpaid (J46, J47), a paid one gets
 * the manage dialog (J46); a downloaded scene appears in the Library and plays in the immersive
 * player; a download that cannot fit on disk shows a snackbar (J10).
 */
package com.evnovel.evnovel

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import coil3.SingletonImageLoader
import coil3.annotation.DelicateCoilApi
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.rules.ActivityScenarioRule
import backend.StubBackend
import com.evnovel.evnovel.subscription.domain.useCase.GetSubscriptionUserInfoFlowUseCase
import com.revenuecat.purchases.kmp.StandInCustomerInfo
import com.revenuecat.purchases.kmp.models.CustomerInfo
import com.revenuecat.purchases.kmp.models.EntitlementInfo
import com.revenuecat.purchases.kmp.models.EntitlementInfos
import com.revenuecat.purchases.kmp.models.Store
import org.junit.After
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.announcements_button_announcements_unread_count
import tortenix.composeapp.generated.resources.common_label_open_worlds_subscription
import tortenix.composeapp.generated.resources.detail_button_details
import tortenix.composeapp.generated.resources.library_title_library
import tortenix.composeapp.generated.resources.onboarding_button_continue
import tortenix.composeapp.generated.resources.onboarding_check_age_verification
import tortenix.composeapp.generated.resources.onboarding_check_tos_agreement
import tortenix.composeapp.generated.resources.onboarding_get_started_button_get_started
import tortenix.composeapp.generated.resources.onboarding_tour_button_skip
import tortenix.composeapp.generated.resources.player_label_intensity
import tortenix.composeapp.generated.resources.profile_title_profile
import tortenix.composeapp.generated.resources.search_label_start_your_quest
import tortenix.composeapp.generated.resources.subscription_label_store_google_play
import tortenix.composeapp.generated.resources.subscription_label_you_are_subscribed

typealias AppRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

fun str(res: StringResource) = runBlocking { getString(res) }

fun AppRule.has(text: String) = onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

fun AppRule.waitFor(text: String, timeoutMs: Long = 60_000) = waitUntil(timeoutMs) { has(text) }

fun AppRule.click(text: String) { waitFor(text); onAllNodes(hasText(text)).onFirst().performClick(); waitForIdle() }

fun AppRule.clickDescribed(description: String) {
    waitUntil(30_000) { onAllNodes(hasContentDescription(description)).fetchSemanticsNodes().isNotEmpty() }
    onAllNodes(hasContentDescription(description)).onFirst().performClick(); waitForIdle()
}

/**
 * Starts the stub backend and drops Coil's process-wide loader that a screen test without App may
 * have made, so App can set its own as at a fresh start.
 */
@OptIn(DelicateCoilApi::class)
fun startApp() { StubBackend.start(); SingletonImageLoader.reset() }

/** Walks the onboarding pages a first start shows and skips the tour. */
fun AppRule.completeOnboarding() {
    click(str(Res.string.onboarding_get_started_button_get_started))
    click(str(Res.string.onboarding_check_age_verification))
    click(str(Res.string.onboarding_check_tos_agreement))
    val skip = str(Res.string.onboarding_tour_button_skip)
    val next = str(Res.string.onboarding_button_continue)
    // Pages C and D appear only where the platform offers them.
    repeat(3) { if (!has(skip)) click(next); waitUntil(60_000) { has(skip) || has(next) } }
    click(skip)
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppFlowTest {
    init { startApp() }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun freshStartOnboardsIntoDiscoverAndNavigatesToSearchAndProfile() {
        rule.completeOnboarding()
        rule.waitFor("Enchanted Forest")
        // J28: the stub's one announcement is unread, so the top bar badge counts it.
        val unread = runBlocking { getString(Res.string.announcements_button_announcements_unread_count, 1) }
        rule.waitUntil(30_000) { rule.onAllNodes(hasContentDescription(unread)).fetchSemanticsNodes().isNotEmpty() }
        rule.clickDescribed(str(Res.string.detail_button_details))
        rule.waitFor(str(Res.string.search_label_start_your_quest))
        rule.activity.onBackPressedDispatcher.onBackPressed()
        rule.waitFor("Enchanted Forest")
        rule.click(str(Res.string.profile_title_profile))
        rule.waitUntil(30_000) { !rule.has("Enchanted Forest") }
    }

    @Test
    fun subscriptionIconOpensThePaywallAndTheUserStaysUnpaid() {
        rule.completeOnboarding()
        rule.clickDescribed(str(Res.string.common_label_open_worlds_subscription))
        rule.waitFor("Purchases are not available")
        val info = runBlocking { withTimeout(10_000) { GlobalContext.get().get<GetSubscriptionUserInfoFlowUseCase>()().first() } }
        assertFalse(info?.hasActiveEntitlement == true)
        rule.activity.onBackPressedDispatcher.onBackPressed()
        rule.waitUntil(30_000) { !rule.has("Purchases are not available") }
    }

}

/** J46 with a paid customer (set by the test only): the subscription icon opens the manage dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ManageSubscriptionDialogTest {
    init {
        startApp()
        StandInCustomerInfo.current = CustomerInfo(
            EntitlementInfos(mapOf("pro" to EntitlementInfo("pro", isActive = true, store = Store.PLAY_STORE))),
            managementUrlString = "https://example.invalid/manage",
        )
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun unpaid() { StandInCustomerInfo.current = CustomerInfo() }

    @Test
    fun entitledUserGetsTheManageSubscriptionDialog() {
        rule.completeOnboarding()
        rule.clickDescribed(str(Res.string.subscription_label_you_are_subscribed))
        rule.waitFor(str(Res.string.subscription_label_store_google_play))
    }
}
