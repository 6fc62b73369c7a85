/*
 * Start-up and navigation from MainActivity against the stub backend: a fresh start shows
 * onboarding, whose notification page asks for the permission and answers with the user's choice,
 * and which leads to Discover listing the stub catalog with its images and the
 * announcements badge counting the unread one; Search and Profile open from the navigation,
 * and the Profile's support menu opens with its options; the subscription icon opens the paywall,
 * where an unpaid user stays unpaid and restoring a purchase made elsewhere closes it, and
 * a paid one gets the manage dialog.
 */
package com.evnovel.evnovel

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import coil3.SingletonImageLoader
import coil3.annotation.DelicateCoilApi
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.rules.ActivityScenarioRule
import backend.StubBackend
import com.evnovel.evnovel.notifications.domain.useCase.RequestPermissionsUseCase
import com.evnovel.evnovel.start.startManifestProviders
import com.evnovel.evnovel.subscription.domain.useCase.GetSubscriptionUserInfoFlowUseCase
import com.revenuecat.purchases.kmp.StandInCustomerInfo
import com.revenuecat.purchases.kmp.models.CustomerInfo
import com.revenuecat.purchases.kmp.models.EntitlementInfo
import com.revenuecat.purchases.kmp.models.EntitlementInfos
import com.revenuecat.purchases.kmp.models.Store
import org.junit.After
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.announcements_button_announcements_unread_count
import tortenix.composeapp.generated.resources.common_button_close
import tortenix.composeapp.generated.resources.common_label_open_worlds_subscription
import tortenix.composeapp.generated.resources.detail_button_details
import tortenix.composeapp.generated.resources.library_title_library
import tortenix.composeapp.generated.resources.onboarding_button_continue
import tortenix.composeapp.generated.resources.onboarding_check_age_verification
import tortenix.composeapp.generated.resources.onboarding_check_tos_agreement
import tortenix.composeapp.generated.resources.onboarding_get_started_button_get_started
import tortenix.composeapp.generated.resources.onboarding_tour_button_skip
import tortenix.composeapp.generated.resources.onboarding_tour_button_start
import tortenix.composeapp.generated.resources.player_label_intensity
import tortenix.composeapp.generated.resources.profile_button_support_menu
import tortenix.composeapp.generated.resources.profile_support_button_repair_downloads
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
 * Starts the stub backend, drops Coil's process-wide loader that a screen test without App may
 * have made, so App can set its own as at a fresh start, and does the host's part of the process
 * start (the manifest's startup provider).
 */
@OptIn(DelicateCoilApi::class)
fun startApp() { StubBackend.start(); SingletonImageLoader.reset(); startManifestProviders() }

private var answeredRequest: ShadowActivity.PermissionsRequest? = null

/**
 * Answers the system permission prompt that is open over the app, if one is, as the system does:
 * it clears the activity's open request and hands it the answer; true when one was open.
 */
fun AppRule.answerPermissionPrompt(granted: Boolean): Boolean {
    val request = shadowOf(activity).lastRequestedPermission?.takeIf { it !== answeredRequest } ?: return false
    answeredRequest = request
    val permissions = request.requestedPermissions
    if (granted) shadowOf(activity.application).grantPermissions(*permissions)
    val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    Activity::class.java.getDeclaredField("mHasCurrentPermissionsRequest").apply { isAccessible = true }.set(activity, false)
    activity.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { result })
    return true
}

/**
 * Walks the onboarding pages a first start shows, answers the notification prompt of page D with
 * [allowNotifications] and skips the tour (or starts it with [startTour]); returns whether the
 * prompt was shown.
 */
fun AppRule.completeOnboarding(allowNotifications: Boolean = true, startTour: Boolean = false): Boolean {
    click(str(Res.string.onboarding_get_started_button_get_started))
    click(str(Res.string.onboarding_check_age_verification))
    click(str(Res.string.onboarding_check_tos_agreement))
    val skip = str(Res.string.onboarding_tour_button_skip)
    val next = str(Res.string.onboarding_button_continue)
    val continueButton = hasText(next) and hasClickAction() and isEnabled()
    var prompted = false
    // Continue until the tour page shows: pages C and D appear only where the platform offers them,
    // and a tap while a page still saves (or waits for the prompt) is ignored, so tap again.
    waitUntil(120_000) {
        if (answerPermissionPrompt(allowNotifications)) prompted = true
        if (!has(skip) && onAllNodes(continueButton).fetchSemanticsNodes().isNotEmpty()) onAllNodes(continueButton).onFirst().performClick()
        has(skip)
    }
    click(if (startTour) str(Res.string.onboarding_tour_button_start) else skip)
    return prompted
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppFlowTest {
    init { startApp() }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun unpaid() { StandInCustomerInfo.current = CustomerInfo() }

    @Test
    fun freshStartOnboardsIntoDiscoverAndNavigatesToSearchAndProfile() {
        assertTrue("page D asks for the notification permission", rule.completeOnboarding())
        rule.waitFor("Enchanted Forest")
        // The Discover cards load the stub's images through Coil's network fetcher.
        rule.waitUntil(30_000) { StubBackend.requestLog.any { Regex("GET /images/.+ 200").matches(it) } }
        // The stub's one announcement is unread, so the top bar badge counts it.
        val unread = runBlocking { getString(Res.string.announcements_button_announcements_unread_count, 1) }
        rule.waitUntil(30_000) { rule.onAllNodes(hasContentDescription(unread)).fetchSemanticsNodes().isNotEmpty() }
        rule.clickDescribed(str(Res.string.detail_button_details))
        rule.waitFor(str(Res.string.search_label_start_your_quest))
        rule.activity.onBackPressedDispatcher.onBackPressed()
        rule.waitFor("Enchanted Forest")
        rule.click(str(Res.string.profile_title_profile))
        rule.waitUntil(30_000) { !rule.has("Enchanted Forest") }
        // The support menu opens on the first tap and lists its options.
        val support = str(Res.string.profile_button_support_menu)
        rule.waitFor(support)
        rule.onNode(hasText(support) and hasClickAction()).performScrollTo().performClick()
        val repair = str(Res.string.profile_support_button_repair_downloads)
        rule.waitFor(repair)
        rule.click(str(Res.string.common_button_close))
        rule.waitUntil(30_000) { !rule.has(repair) }
    }

    @Test
    fun notificationRequestAnswersWithTheUsersChoice() {
        val request = GlobalContext.get().get<RequestPermissionsUseCase>()
        for (granted in listOf(false, true)) {
            val answer = CoroutineScope(Dispatchers.Default).async { request() }
            rule.waitUntil(30_000) { rule.answerPermissionPrompt(granted) }
            // The answer comes back through the main thread, which the wait runs.
            rule.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); answer.isCompleted }
            assertEquals(granted, runBlocking { answer.await() })
        }
    }

    @Test
    fun subscriptionIconOpensThePaywallAndTheUserStaysUnpaid() {
        rule.completeOnboarding()
        rule.clickDescribed(str(Res.string.common_label_open_worlds_subscription))
        rule.waitFor("Purchases are not available")
        rule.click("Restore purchases") // Nothing to restore for this customer
        val info = runBlocking { withTimeout(10_000) { GlobalContext.get().get<GetSubscriptionUserInfoFlowUseCase>()().first() } }
        assertFalse(info?.hasActiveEntitlement == true)
        assertTrue(rule.has("Purchases are not available"))
        // A customer who paid elsewhere (set by the test only): restoring syncs it and the paywall closes.
        StandInCustomerInfo.current = CustomerInfo(EntitlementInfos(mapOf("pro" to EntitlementInfo("pro", isActive = true))))
        rule.click("Restore purchases")
        rule.waitUntil(30_000) { !rule.has("Purchases are not available") }
    }

}

/** With a paid customer (set by the test only): the subscription icon opens the manage dialog. */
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
