/*
 * Email account screen: create an account and refuse a taken address (J13), sign in with a wrong
 * and the right password and refuse empty fields (J12), send a password reset (J14).
 */
package com.evnovel.evnovel.profile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.lifecycle.viewModelScope
import com.evnovel.evnovel.auth.domain.useCase.LogOutUseCase
import com.evnovel.evnovel.profile.presentation.emailAccount.EmailAccountIntent
import com.evnovel.evnovel.profile.presentation.emailAccount.EmailAccountScreen
import com.evnovel.evnovel.profile.presentation.emailAccount.EmailAccountViewModel
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.authentication_error_email_in_use
import tortenix.composeapp.generated.resources.authentication_error_empty_email
import tortenix.composeapp.generated.resources.authentication_error_invalid_email_password
import tortenix.composeapp.generated.resources.profile_message_account_created
import tortenix.composeapp.generated.resources.profile_message_login_successful
import tortenix.composeapp.generated.resources.profile_message_password_reset_sent

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EmailAccountScreenTest {
    @get:Rule
    val rule = createComposeRule()
    private val snackbar = SnackbarHostState()

    private fun expectSnackbar(res: StringResource) {
        val text = runBlocking { getString(res) }
        rule.waitUntil(10_000) { snackbar.currentSnackbarData?.visuals?.message == text }
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        snackbar.currentSnackbarData?.dismiss()
    }

    @Test
    fun createSignInAndResetThroughTheScreen() {
        val vm = GlobalContext.get().get<EmailAccountViewModel>()
        var loggedIn = 0
        rule.setContent { EmailAccountScreen(snackbar, emailLoginSuccess = {}, onBack = {}, emailAccountViewModel = vm) }
        fun send(intent: EmailAccountIntent) { vm.viewModelScope.launch { vm.handleEmailAccountIntent(intent) } }
        val email = "u${UUID.randomUUID().toString().take(8)}@example.com"

        send(EmailAccountIntent.CreateAccount(email, "secret123") {})
        expectSnackbar(Res.string.profile_message_account_created)
        send(EmailAccountIntent.CreateAccount(email, "secret123") {})
        expectSnackbar(Res.string.authentication_error_email_in_use)
        runBlocking { GlobalContext.get().get<LogOutUseCase>()() }

        send(EmailAccountIntent.EmailLogin("", "secret123") { loggedIn++ })
        expectSnackbar(Res.string.authentication_error_empty_email)
        send(EmailAccountIntent.EmailLogin(email, "wrong-pass") { loggedIn++ })
        expectSnackbar(Res.string.authentication_error_invalid_email_password)
        assertEquals(0, loggedIn)
        send(EmailAccountIntent.EmailLogin(email, "secret123") { loggedIn++ })
        expectSnackbar(Res.string.profile_message_login_successful)
        assertEquals(1, loggedIn)

        var closed = false
        send(EmailAccountIntent.ResetPassword(email) { closed = true })
        expectSnackbar(Res.string.profile_message_password_reset_sent)
        assertEquals(true, closed)
    }
}
