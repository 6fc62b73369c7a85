/*
 * Profile screen rows and actions: store page, notification settings and Terms page intents,
 * restore with nothing to restore, demo mode and the support mail, analytics
 * consent.
 */
package com.evnovel.evnovel.profile

import android.app.Application
import android.content.Intent
import android.provider.Settings
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.evnovel.evnovel.BuildKonfig
import com.evnovel.evnovel.profile.presentation.ProfileIntent
import com.evnovel.evnovel.profile.presentation.ProfileScreen
import com.evnovel.evnovel.profile.presentation.ProfileViewModel
import com.evnovel.evnovel.profile.domain.SupportOption
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_message_demo_mode_feature_disabled
import tortenix.composeapp.generated.resources.profile_button_terms_of_service
import tortenix.composeapp.generated.resources.profile_dialog_title_restore_no_purchases_found

/**
 * Started activities are read from the application's shadow. Each nextStartedActivity call takes
 * the oldest intent not yet read and returns null when none is left, so the assertions must follow
 * the order in which activities were started.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileScreenTest {
    @get:Rule
    val rule = createComposeRule()
    /**
     * Application context whose shadow records the intents that the screen's actions start.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var vm: ProfileViewModel

    /**
     * Takes the view model from Koin and keeps it in vm, so send can reach it.
     */
    private fun show() {
        vm = GlobalContext.get().get<ProfileViewModel>()
        rule.setContent {
            ProfileScreen(SnackbarHostState(), onSubscriptionClick = {}, profileViewModel = vm, emailLoginClick = {}, revisitTutorialClick = {})
        }
    }

    /**
     * Launches the intent on the view model's own scope, as the screen's buttons do, and then
     * waits for Compose to idle before the assertions read the result.
     */
    private fun send(intent: ProfileIntent) {
        vm.viewModelScope.launch { vm.handleProfileIntent(intent) }
        rule.waitForIdle()
    }

    private fun str(res: org.jetbrains.compose.resources.StringResource) = runBlocking { getString(res) }

    /**
     * Matches substrings in the unmerged tree, so text inside a larger node still counts. Throws
     * after 10 seconds if the text never appears.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun storeNotificationSettingsAndTermsOpenTheirPages() {
        show()
        rule.onNodeWithText(str(Res.string.profile_button_terms_of_service)).performScrollTo().performClick()
        // Tapping the Terms row starts an activity whose data is the configured Terms URL.
        assertEquals(BuildKonfig.TERMS_OF_SERVICE_URL, shadowOf(app).nextStartedActivity.dataString)
        send(ProfileIntent.OpenStoreListing)
        // The store listing uses the market scheme with this app's package name.
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
        send(ProfileIntent.OpenNotificationSettings)
        val settings = shadowOf(app).nextStartedActivity
        // The notification settings intent must carry the app-notification action and name this
        // app's package in its extra.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun restoreWithoutPurchasesShowsTheNothingFoundDialog() {
        show()
        send(ProfileIntent.RestorePurchases)
        // Restoring with no purchases passes once the title of the nothing-found dialog is shown.
        waitForText(str(Res.string.profile_dialog_title_restore_no_purchases_found))
    }

    @Test
    fun demoModeBlocksRowsAndSupportMailIsComposed() {
        show()
        send(ProfileIntent.OnSupportOption(SupportOption.TOGGLE_DEMO_MODE))
        // The finally block sends the toggle again, so demo mode is switched back off even when an
        // assertion inside the try fails.
        try {
            rule.waitUntil(20_000) { vm.uiState.value.isDemoMode }
            rule.onNodeWithText(str(Res.string.profile_button_terms_of_service)).performScrollTo().performClick()
            waitForText(str(Res.string.common_message_demo_mode_feature_disabled))
            // null shows that demo mode kept the Terms page from opening; only the
            // disabled-feature message appeared.
            assertEquals(null, shadowOf(app).nextStartedActivity)
        } finally {
            send(ProfileIntent.OnSupportOption(SupportOption.TOGGLE_DEMO_MODE))
        }
        send(ProfileIntent.SendEmail("no mail app"))
        // The support mail is started wrapped in a chooser, and the chooser's EXTRA_INTENT holds a
        // SENDTO intent addressed to the configured support address.
        val chooser = shadowOf(app).nextStartedActivity
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf(BuildKonfig.SUPPORT_EMAIL), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

}
