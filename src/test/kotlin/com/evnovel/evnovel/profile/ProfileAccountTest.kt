/*
 * Account and consent actions on the Profile screen: a signed-in email user is shown as unverified
 * and sends the verification mail from its row; once verified, the Change password row leads
 * through its dialogs, which accept only the right current password; the Delete account row
 * is enabled and deletion needs the guard phrase; log out goes through the confirmation
 * dialog back to an anonymous user; Google sign-in from the screen moves the anonymous
 * user's data and a password can be set up on that account; the analytics switch
 * stores this device's choice.
 */
package com.evnovel.evnovel.profile

import android.os.Looper
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.viewModelScope
import com.evnovel.evnovel.appConfig.domain.useCase.ObserveAppConfigUseCase
import com.evnovel.evnovel.auth.domain.SignInMethod
import com.evnovel.evnovel.auth.domain.useCase.CreateUserUseCase
import com.evnovel.evnovel.auth.domain.useCase.LogOutUseCase
import com.evnovel.evnovel.auth.domain.useCase.SignInWithEmailUseCase
import com.evnovel.evnovel.core.domain.useCase.GetDeviceIdUseCase
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.profile.presentation.ProfileIntent
import com.evnovel.evnovel.profile.presentation.ProfileScreen
import com.evnovel.evnovel.profile.presentation.ProfileViewModel
import com.evnovel.evnovel.subscription.runIdling
import com.evnovel.evnovel.userData.domain.useCase.AcceptTosUseCase
import com.evnovel.evnovel.userData.domain.useCase.GetCurrentUserDataUseCase
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.authentication_error_invalid_email_password
import tortenix.composeapp.generated.resources.authentication_message_incorrect_delete_account_guard
import tortenix.composeapp.generated.resources.common_button_confirm
import tortenix.composeapp.generated.resources.onboarding_data_consent_title_app_analytics
import tortenix.composeapp.generated.resources.profile_button_change_password
import tortenix.composeapp.generated.resources.profile_button_delete_account
import tortenix.composeapp.generated.resources.profile_button_login_google
import tortenix.composeapp.generated.resources.profile_button_logout
import tortenix.composeapp.generated.resources.profile_button_resend_verification_email
import tortenix.composeapp.generated.resources.profile_button_set_up_password
import tortenix.composeapp.generated.resources.profile_guard_delete
import tortenix.composeapp.generated.resources.profile_label_unverified_account
import tortenix.composeapp.generated.resources.profile_message_account_deleted_successfully
import tortenix.composeapp.generated.resources.profile_message_logged_out
import tortenix.composeapp.generated.resources.profile_message_login_successful_google
import tortenix.composeapp.generated.resources.profile_message_password_changed
import tortenix.composeapp.generated.resources.profile_message_set_up_password_successful
import tortenix.composeapp.generated.resources.profile_message_verification_sent

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProfileAccountTest {
    @get:Rule
    val rule = createComposeRule()

    /** Waits while running the main looper, where the view models' coroutines resume. */
    private fun until(condition: () -> Boolean) = rule.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }
    private val koin get() = GlobalContext.get()
    /**
     * One host state is shared by the screen and expectSnackbar: the screen shows its messages
     * through it, and the tests read and dismiss the current one.
     */
    private val snackbar = SnackbarHostState()
    /**
     * Set by show. signUpAndShow checks isInitialized, so a second sign-up in the same test (as in
     * the delete test) reuses the screen already composed, because setContent may be called only
     * once per test.
     */
    private lateinit var vm: ProfileViewModel
    private val email = "p${UUID.randomUUID().toString().take(8)}@example.com"

    /** The auth stand-in keeps its user across tests: start from a fresh anonymous one. */
    @Before
    fun anonymous() { runIdling { koin.get<LogOutUseCase>()() } }

    /**
     * Resolves a string resource, with [args] formatted into it, so assertions compare against the
     * same text the screen shows, for example the verification message that holds the address.
     */
    private fun str(res: StringResource, vararg args: Any) = runBlocking { getString(res, *args) }

    /**
     * Composes the screen with no-op navigation callbacks, so taps that would leave the Profile
     * screen do nothing and the test stays on it.
     */
    private fun show() {
        vm = koin.get()
        rule.setContent { ProfileScreen(snackbar, onSubscriptionClick = {}, profileViewModel = vm, emailLoginClick = {}, revisitTutorialClick = {}) }
    }

    /**
     * Creates the account with the fixed password "secret123", composes the screen if it isn't
     * composed yet, and then waits until the view model reports the new address as the current
     * user.
     */
    private fun signUpAndShow(address: String = email) {
        // The call goes through runIdling because a view model may already be alive. Any result
        // other than Result.Success fails the test here.
        assertTrue(runIdling { koin.get<CreateUserUseCase>()(address, "secret123") } is Result.Success)
        if (!::vm.isInitialized) show()
        // Waiting for the signed-in state keeps later steps from tapping rows that still belong to
        // the anonymous user.
        until { vm.uiState.value.currentUser?.email == address }
    }

    /**
     * runCatching swallows the 30-second timeout, so a wrong message fails on assertEquals with
     * the expected and the actual text instead of a bare timeout.
     */
    private fun expectSnackbar(text: String) {
        runCatching { until { snackbar.currentSnackbarData?.visuals?.message == text } }
        assertEquals(text, snackbar.currentSnackbarData?.visuals?.message)
        // Dismissing the message lets the next expectSnackbar with the same text wait for a new
        // message rather than match this one.
        snackbar.currentSnackbarData?.dismiss()
    }

    /**
     * The matcher requires a click action, so a label that also shows as plain text doesn't make
     * the match ambiguous; onNode fails if more than one node matches. performScrollTo brings the
     * row into view before it is tapped or checked.
     */
    private fun row(label: String) = rule.onNode(hasText(label) and hasClickAction()).performScrollTo()

    /** Taps the Profile row labelled [label], scrolled into view. */
    private fun tapRow(label: String) {
        // Rows can appear only after the view model's state loads. Without this wait, row() would
        // fail at once.
        until { rule.onAllNodes(hasText(label) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        row(label).performClick()
        rule.waitForIdle()
    }

    /**
     * For the dialogs with a value-based text field (delete account, set up password), which never
     * let Compose idle under Robolectric: sends the intent that the dialog's button sends.
     */
    private fun send(intent: ProfileIntent) { vm.viewModelScope.launch { vm.handleProfileIntent(intent) } }

    /** Types [texts] into the last text fields of the open dialog and taps its [button]. */
    private fun answerDialog(button: String, vararg texts: String) {
        // Only text fields inside a dialog match, so no field on the screen behind the dialog is
        // filled.
        val fields = hasSetTextAction() and hasAnyAncestor(isDialog())
        // Waits until the dialog has at least as many fields as there are texts to type.
        until { rule.onAllNodes(fields).fetchSemanticsNodes().size >= texts.size }
        val count = rule.onAllNodes(fields).fetchSemanticsNodes().size
        // Text i goes to field count - texts.size + i. For example, with 3 fields and two texts,
        // fields 1 and 2 are filled and field 0 is left alone. Clearing first keeps the text of an
        // earlier attempt, such as "wrong-pass", from being appended to.
        texts.forEachIndexed { i, text -> rule.onAllNodes(fields)[count - texts.size + i].run { performTextClearance(); performTextInput(text) } }
        // The button is matched only inside the dialog, so a screen row with the same label is
        // never tapped.
        rule.onNode(hasText(button) and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        rule.waitForIdle()
    }

    /** Signs in again, which reads the account's verification anew (the sent mail counts as followed). */
    private fun signInAgain(password: String = "secret123") {
        assertTrue(runIdling { koin.get<SignInWithEmailUseCase>()(email, password) } is Result.Success)
        // Waits until the view model shows the account as verified; if the sign-in doesn't mark it
        // verified, this times out.
        until { vm.uiState.value.currentUser?.isEmailVerified == true }
    }

    /**
     * The Change password row is tapped only after verification. The password dialog is then
     * answered twice: "wrong-pass" must produce the invalid email or password message, and
     * "secret123" leads to the dialog whose last two fields take the new password and its repeat.
     */
    @Test
    fun unverifiedUserSendsVerificationAndChangesPasswordAfterTheCurrentOne() {
        signUpAndShow()
        until { rule.onAllNodes(hasText(str(Res.string.profile_label_unverified_account))).fetchSemanticsNodes().isNotEmpty() }
        tapRow(str(Res.string.profile_button_resend_verification_email))
        expectSnackbar(str(Res.string.profile_message_verification_sent, email))
        signInAgain()
        until { rule.onAllNodes(hasText(str(Res.string.profile_label_unverified_account))).fetchSemanticsNodes().isEmpty() }

        tapRow(str(Res.string.profile_button_change_password))
        answerDialog("Confirm", "wrong-pass")
        expectSnackbar(str(Res.string.authentication_error_invalid_email_password))
        answerDialog("Confirm", "secret123")
        answerDialog(str(Res.string.common_button_confirm), "newpass456", "newpass456")
        expectSnackbar(str(Res.string.profile_message_password_changed))
        // A sign-in with the new password proves the change reached the account and not just the
        // screen.
        assertTrue(runIdling { koin.get<SignInWithEmailUseCase>()(email, "newpass456") } is Result.Success)
    }

    /**
     * The wrong guard phrase must keep the account, and the right one must delete it and leave an
     * anonymous user. After that, a second address signs up on the same screen, and the logout
     * path is checked through its confirmation dialog.
     */
    @Test
    fun deleteNeedsTheGuardPhraseAndSignOutFallsBackToAnonymous() {
        signUpAndShow()
        signInAgain()
        // This only checks that the Delete account row is enabled; the deletion itself is sent as
        // an intent.
        row(str(Res.string.profile_button_delete_account)).assertIsEnabled()
        send(ProfileIntent.DeleteAccount("not the phrase"))
        expectSnackbar(str(Res.string.authentication_message_incorrect_delete_account_guard))
        // The account is still the current user after the rejected phrase.
        assertEquals(email, vm.uiState.value.currentUser?.email)
        send(ProfileIntent.DeleteAccount(str(Res.string.profile_guard_delete)))
        expectSnackbar(str(Res.string.profile_message_account_deleted_successfully))
        until { vm.uiState.value.currentUser?.isAnonymous == true }
        // Result.Error for the old credentials shows that the account was removed, not just signed
        // out.
        assertTrue(runIdling { koin.get<SignInWithEmailUseCase>()(email, "secret123") } is Result.Error)

        // The new address is "x" followed by the first one. vm is already set, so the screen is
        // not composed again.
        signUpAndShow("x$email")
        vm.showLogOutDialog(true) // as the header's sign-out icon does
        // Only the logout button inside the dialog matches, not a screen row with the same label.
        rule.onNode(hasText(str(Res.string.profile_button_logout)) and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        expectSnackbar(str(Res.string.profile_message_logged_out))
        until { vm.uiState.value.currentUser?.isAnonymous == true }
    }

    /**
     * The Terms acceptance is made before any sign-in. The Google user's document later holding
     * version 7 is what shows the anonymous user's data moved to the new account.
     */
    @Test
    fun googleSignInMovesTheAnonymousDataAndAPasswordCanBeSetUp() {
        runIdling { koin.get<AcceptTosUseCase>()(7) } // while anonymous
        show()
        tapRow(str(Res.string.profile_button_login_google))
        expectSnackbar(str(Res.string.profile_message_login_successful_google))
        until { vm.uiState.value.signInMethod == SignInMethod.GOOGLE }
        // At this point the provider list holds only "google.com", so the account has no password
        // provider yet.
        assertEquals(listOf("google.com"), vm.uiState.value.currentUser?.providerData)
        val doc = (runIdling { koin.get<GetCurrentUserDataUseCase>()() } as Result.Success).data
        assertTrue(doc.tosAcceptances.any { it.version == 7 })

        row(str(Res.string.profile_button_set_up_password)).assertIsEnabled()
        send(ProfileIntent.SetUpPassword("googlepass1", "googlepass1"))
        expectSnackbar(str(Res.string.profile_message_set_up_password_successful))
        // After the password is set, "password" follows "google.com" in the provider list.
        assertEquals(listOf("google.com", "password"), vm.uiState.value.currentUser?.providerData)
    }

    @Test
    fun analyticsSwitchStoresThisDevicesChoice() {
        show()
        until { vm.uiState.value.isConsentLoaded }
        // Flips whichever value was loaded, so the test works whether the stored choice starts on
        // or off.
        val wanted = !vm.uiState.value.isAnalyticsConsentEnabled
        rule.onNodeWithText(str(Res.string.onboarding_data_consent_title_app_analytics)).performScrollTo().assertIsEnabled().performClick()
        until { vm.uiState.value.isAnalyticsConsentEnabled == wanted }
        // Reads this device's id and the consent version from the app config, which the new record
        // must carry.
        val (deviceId, version) = runIdling { koin.get<GetDeviceIdUseCase>()() to koin.get<ObserveAppConfigUseCase>()().first().analyticsConsentVersion }
        val doc = (runIdling { koin.get<GetCurrentUserDataUseCase>()() } as Result.Success).data
        // maxBy on consentedAt takes this device's newest record, since earlier toggles can leave
        // older ones. maxBy throws if this device has no record.
        val record = doc.analyticsConsents.filter { it.deviceId == deviceId }.maxBy { it.consentedAt }
        // Comparing the pair checks the choice and its consent version in one assertion.
        assertEquals(wanted to version, record.enabled to record.version)
    }
}
