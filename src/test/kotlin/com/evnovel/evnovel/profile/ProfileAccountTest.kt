/*
 * Account actions on the Profile screen for a signed-in email user: verification mail (J15),
 * password change with a wrong and the right current password (J17), account deletion with a
 * wrong and the right guard phrase (J19), logout back to an anonymous user (J18).
 */
package com.evnovel.evnovel.profile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.lifecycle.viewModelScope
import com.evnovel.evnovel.auth.domain.useCase.CreateUserUseCase
import com.evnovel.evnovel.auth.domain.useCase.GetCurrentUserUseCase
import com.evnovel.evnovel.auth.domain.useCase.SignInWithEmailUseCase
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.profile.presentation.ProfileIntent
import com.evnovel.evnovel.profile.presentation.ProfileScreen
import com.evnovel.evnovel.profile.presentation.ProfileViewModel
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.authentication_error_invalid_email_password
import tortenix.composeapp.generated.resources.authentication_message_incorrect_delete_account_guard
import tortenix.composeapp.generated.resources.profile_guard_delete
import tortenix.composeapp.generated.resources.profile_message_account_deleted_successfully
import tortenix.composeapp.generated.resources.profile_message_logged_out
import tortenix.composeapp.generated.resources.profile_message_password_changed
import tortenix.composeapp.generated.resources.profile_message_verification_sent

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileAccountTest {
    @get:Rule
    val rule = createComposeRule()
    private val koin get() = GlobalContext.get()
    private val snackbar = SnackbarHostState()
    private lateinit var vm: ProfileViewModel
    private val email = "p${UUID.randomUUID().toString().take(8)}@example.com"

    private fun signUpAndShow() {
        assertTrue(runBlocking { koin.get<CreateUserUseCase>()(email, "secret123") } is Result.Success)
        vm = koin.get<ProfileViewModel>()
        rule.setContent { ProfileScreen(snackbar, onSubscriptionClick = {}, profileViewModel = vm, emailLoginClick = {}, revisitTutorialClick = {}) }
        rule.waitUntil(10_000) { vm.uiState.value.currentUser?.email == email }
    }

    private fun send(intent: ProfileIntent) { vm.viewModelScope.launch { vm.handleProfileIntent(intent) } }

    private fun expectSnackbar(text: String) {
        rule.waitUntil(10_000) { snackbar.currentSnackbarData?.visuals?.message == text }
        snackbar.currentSnackbarData?.dismiss()
    }

    private fun str(res: org.jetbrains.compose.resources.StringResource, vararg args: Any) =
        runBlocking { if (args.isEmpty()) getString(res) else getString(res, *args) }

    @Test
    fun verificationAndPasswordChange() {
        signUpAndShow()
        send(ProfileIntent.SendEmailVerification)
        expectSnackbar(str(Res.string.profile_message_verification_sent, email))

        var confirmed = 0
        send(ProfileIntent.StartPasswordChange("wrong-pass") { confirmed++ })
        expectSnackbar(str(Res.string.authentication_error_invalid_email_password))
        assertEquals(0, confirmed)
        send(ProfileIntent.StartPasswordChange("secret123") { confirmed++ })
        rule.waitUntil(10_000) { confirmed == 1 }
        send(ProfileIntent.UpdatePassword("newpass456", "newpass456") {})
        expectSnackbar(str(Res.string.profile_message_password_changed))
        assertTrue(runBlocking { koin.get<SignInWithEmailUseCase>()(email, "newpass456") } is Result.Success)
    }

    @Test
    fun deleteNeedsTheGuardPhraseAndLogoutFallsBackToAnonymous() {
        signUpAndShow()
        send(ProfileIntent.DeleteAccount("not the phrase"))
        expectSnackbar(str(Res.string.authentication_message_incorrect_delete_account_guard))
        assertEquals(email, koin.get<GetCurrentUserUseCase>()()?.email)
        send(ProfileIntent.DeleteAccount(str(Res.string.profile_guard_delete)))
        expectSnackbar(str(Res.string.profile_message_account_deleted_successfully))
        assertTrue(runBlocking { koin.get<SignInWithEmailUseCase>()(email, "secret123") } is Result.Error)

        assertTrue(runBlocking { koin.get<CreateUserUseCase>()("x$email", "secret123") } is Result.Success)
        rule.waitUntil(10_000) { vm.uiState.value.currentUser?.email == "x$email" }
        send(ProfileIntent.LogOut)
        expectSnackbar(str(Res.string.profile_message_logged_out))
        rule.waitUntil(10_000) { vm.uiState.value.currentUser?.isAnonymous == true }
    }
}
