/*
 * The email account screen, typed and clicked as a user would: create an account, refusing
 * mismatched passwords, a password shorter than 8 characters and an address in use; sign in,
 * refusing an empty address and a wrong password, carrying the anonymous user's ToS record
 * over to the account; a password reset is confirmed.
 */
package com.evnovel.evnovel.profile

import android.os.Looper
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.evnovel.evnovel.auth.domain.useCase.CreateUserUseCase
import com.evnovel.evnovel.auth.domain.useCase.GetCurrentUserUseCase
import com.evnovel.evnovel.auth.domain.useCase.LogOutUseCase
import com.evnovel.evnovel.core.domain.util.Result
import androidx.lifecycle.viewModelScope
import com.evnovel.evnovel.profile.presentation.emailAccount.EmailAccountIntent
import com.evnovel.evnovel.profile.presentation.emailAccount.EmailAccountScreen
import com.evnovel.evnovel.profile.presentation.emailAccount.EmailAccountViewModel
import kotlinx.coroutines.launch
import com.evnovel.evnovel.subscription.runIdling
import com.evnovel.evnovel.userData.domain.useCase.AcceptTosUseCase
import com.evnovel.evnovel.userData.domain.useCase.GetCurrentUserDataUseCase
import java.util.UUID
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
import tortenix.composeapp.generated.resources.authentication_error_email_in_use
import tortenix.composeapp.generated.resources.authentication_error_empty_email
import tortenix.composeapp.generated.resources.authentication_error_invalid_email_password
import tortenix.composeapp.generated.resources.authentication_error_invalid_password_length
import tortenix.composeapp.generated.resources.common_button_confirm
import tortenix.composeapp.generated.resources.profile_label_create_account
import tortenix.composeapp.generated.resources.profile_message_account_created
import tortenix.composeapp.generated.resources.profile_message_login_successful
import tortenix.composeapp.generated.resources.profile_message_password_reset_sent
import tortenix.composeapp.generated.resources.profile_message_passwords_do_not_match

/**
 * Runs under Robolectric with a fixed screen of 411 by 891 dp at xxhdpi.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class EmailAccountScreenTest {
    /**
     * The compose rule hosts the screen and runs its semantics queries.
     */
    @get:Rule
    val rule = createComposeRule()

    /** Waits while running the main looper, where the view models' coroutines resume. */
    private fun until(condition: () -> Boolean) = rule.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }
    /**
     * A getter, so Koin is read from the global context each time it is used.
     */
    private val koin get() = GlobalContext.get()
    /**
     * The test owns the snackbar host, so it can read the message on show and dismiss it.
     */
    private val snackbar = SnackbarHostState()
    /**
     * JUnit builds a new instance for each test, so each test gets its own random address.
     */
    private val email = "e${UUID.randomUUID().toString().take(8)}@example.com"
    /**
     * Counts the calls to emailLoginSuccess; only a created account or a successful sign-in raises
     * it.
     */
    private var succeeded = 0
    /**
     * Set by show(); reading it before show() throws UninitializedPropertyAccessException.
     */
    private lateinit var vm: EmailAccountViewModel

    /** The auth stand-in keeps its user across tests: start from a fresh anonymous one. */
    @Before
    fun anonymous() { runIdling { koin.get<LogOutUseCase>()() } }

    private fun str(res: StringResource) = runBlocking { getString(res) }

    /**
     * Resolves the view model from Koin and passes it to the screen, so a later test step can
     * drive it directly.
     */
    private fun show() {
        vm = koin.get()
        rule.setContent { EmailAccountScreen(snackbar, emailLoginSuccess = { succeeded++ }, onBack = {}, emailAccountViewModel = vm) }
    }

    /**
     * Fills the text fields in their tree order, clearing each first; an empty string leaves that
     * field cleared, and fields beyond the given texts are left as they are. For example, type("",
     * "secret123") empties the address field and fills the password field.
     */
    private fun type(vararg texts: String) = texts.forEachIndexed { i, text ->
        rule.onAllNodes(hasSetTextAction())[i].run { performTextClearance(); if (text.isNotEmpty()) performTextInput(text) }
    }

    /**
     * Takes the last node that has this text and a click action, in case the text appears on more
     * than one clickable node, then waits for Compose to settle.
     */
    private fun click(text: String) {
        rule.onAllNodes(hasText(text) and hasClickAction()).onLast().performClick()
        rule.waitForIdle()
    }

    /**
     * The wait's timeout is caught, so a missing message is reported by the assertEquals
     * comparison; the snackbar is then dismissed so the next message is not queued behind it.
     */
    private fun expectSnackbar(res: StringResource) {
        val text = str(res)
        runCatching { until { rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() } }
        assertEquals(text, snackbar.currentSnackbarData?.visuals?.message)
        snackbar.currentSnackbarData?.dismiss()
        rule.waitForIdle()
    }

    @Test
    fun createAccountRefusesMismatchAndAnAddressInUse() {
        show()
        // Switches the form to account creation through its label.
        click(str(Res.string.profile_label_create_account))
        type(email, "secret123", "secret124")
        // This button is found by its literal English text, not through a string resource.
        click("Create Account")
        expectSnackbar(Res.string.profile_message_passwords_do_not_match)
        type(email, "secret1", "secret1") // one short of the 8 characters the message asks for
        click("Create Account")
        expectSnackbar(Res.string.authentication_error_invalid_password_length)
        type(email, "secret123", "secret123")
        click("Create Account")
        // The third attempt, with matching passwords of 9 characters, creates the account.
        expectSnackbar(Res.string.profile_message_account_created)
        // Only this success raised the counter; the two refusals before it did not.
        assertEquals(1, succeeded)
        assertEquals(email, koin.get<GetCurrentUserUseCase>()()?.email)

        // After logging out, the fields still hold the same address, so submitting again is
        // refused as in use and the counter stays at 1.
        runIdling { koin.get<LogOutUseCase>()() }
        click("Create Account")
        expectSnackbar(Res.string.authentication_error_email_in_use)
        assertEquals(1, succeeded)
    }

    @Test
    fun signInRefusesEmptyAndWrongInputAndResetIsSent() {
        // The account is created directly, then logged out, so the screen can only sign in to it.
        assertTrue(runIdling { koin.get<CreateUserUseCase>()(email, "secret123") } is Result.Success)
        runIdling { koin.get<LogOutUseCase>()() }
        // The ToS acceptance with version 7 is checked on the signed-in user's data below.
        runIdling { koin.get<AcceptTosUseCase>()(7) } // while anonymous
        show()
        val confirm = str(Res.string.common_button_confirm)
        // The sign-in form has two fields: address, then password.
        type("", "secret123")
        click(confirm)
        expectSnackbar(Res.string.authentication_error_empty_email)
        type(email, "wrong-pass")
        click(confirm)
        expectSnackbar(Res.string.authentication_error_invalid_email_password)
        // Neither refused sign-in raised the counter.
        assertEquals(0, succeeded)
        type(email, "secret123")
        click(confirm)
        expectSnackbar(Res.string.profile_message_login_successful)
        assertEquals(1, succeeded)
        assertEquals(email, koin.get<GetCurrentUserUseCase>()()?.email)
        // The cast fails the test if the user data cannot be read.
        val doc = (runIdling { koin.get<GetCurrentUserDataUseCase>()() } as Result.Success).data
        // The acceptance recorded while anonymous now appears on the account's data.
        assertTrue(doc.tosAcceptances.any { it.version == 7 })

        // The two dialogs before it never let Compose idle under Robolectric: the reset is sent as
        // the second dialog's OK sends it.
        var closed = false
        // Sends the reset intent straight to the view model on its own scope, with a callback that
        // records that the dialog closed.
        vm.viewModelScope.launch { vm.handleEmailAccountIntent(EmailAccountIntent.ResetPassword(email) { closed = true }) }
        expectSnackbar(Res.string.profile_message_password_reset_sent)
        // The callback ran by the time the confirmation was shown.
        assertTrue(closed)
    }
}
