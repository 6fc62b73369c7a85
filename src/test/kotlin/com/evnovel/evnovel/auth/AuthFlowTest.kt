/*
 * Account jobs through the auth use cases from Koin over the in-memory Firebase Auth stand-in:
 * start-up anonymous sign-in, Google/Apple buttons hand over the signed-in user, email
 * sign-in, create, reset, verify, set up/change password, log out, delete; the validate*
 * rules and the AuthError mapping. Each test signs out first and uses its own e-mail, since the
 * stand-in is process-wide.
 */
package com.evnovel.evnovel.auth

import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.evnovel.evnovel.AppViewModel
import com.evnovel.evnovel.auth.domain.AuthError
import com.evnovel.evnovel.auth.domain.AuthUser
import com.evnovel.evnovel.auth.domain.SignInMethod
import com.evnovel.evnovel.auth.domain.useCase.*
import com.evnovel.evnovel.auth.domain.validateEmail
import com.evnovel.evnovel.auth.domain.validateEmailAndPassword
import com.evnovel.evnovel.auth.domain.validateEmptyEmailAndPassword
import com.evnovel.evnovel.auth.domain.validateNewPassword
import com.evnovel.evnovel.auth.presentation.components.AppleButton
import com.evnovel.evnovel.auth.presentation.components.GoogleButton
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.userData.domain.useCase.AcceptTosUseCase
import com.evnovel.evnovel.userData.domain.useCase.GetCurrentUserDataUseCase
import dev.gitlive.firebase.auth.AuthStore
import dev.gitlive.firebase.auth.FirebaseAuth
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.jetbrains.compose.resources.getString
import org.robolectric.Shadows.shadowOf
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.profile_button_login_apple
import tortenix.composeapp.generated.resources.profile_button_login_google

/**
 * The tests take every use case from the global Koin context instead of building their own
 * objects, so they share one auth backend and one user-data store; assertions therefore compare
 * against values the test itself just produced, such as a uid it read, rather than against fixed
 * ids.
 */
@RunWith(RobolectricTestRunner::class)
class AuthFlowTest {
    /**
     * Only the Google/Apple test uses this rule, because it needs a real composition whose buttons
     * can be found by text and clicked.
     */
    @get:Rule val compose = createComposeRule()
    private val koin get() = GlobalContext.get()
    /**
     * The reified type parameter lets a call name only the type, as in uc<LogOutUseCase>()(),
     * which resolves the instance and then invokes it; a type that Koin cannot provide fails the
     * test at resolution.
     */
    private inline fun <reified T : Any> uc(): T = koin.get()
    /**
     * Success with Unit is what the account use cases and the validate* functions return on
     * success, so comparing with ok checks both the variant and the empty payload.
     */
    private val ok = Result.Success(Unit)
    /**
     * A random UUID per call keeps every address unused, so a create never meets EMAIL_IN_USE from
     * an account made earlier.
     */
    private fun newEmail() = "u${UUID.randomUUID()}@test.dev"
    /**
     * Null here means nobody is signed in, which the stale-session test relies on.
     */
    private fun user() = uc<GetCurrentUserUseCase>()()

    @Before
    fun signedOut() = runBlocking { FirebaseAuth().signOut() }

    @Test
    fun startUpSignsInAnonymously() {
        // Resolving AppViewModel is what sets the start-up sign-in going; the test then only
        // watches its effect through the sign-in method.
        koin.get<AppViewModel>()
        // Each read gives up after a moment, so the main looper (which app work may need) runs between reads.
        val method = { runBlocking { withTimeoutOrNull(200) { uc<ObserveSignInMethodUseCase>()().first() } } }
        // The 20 s limit is wall-clock time; a turn whose read times out costs about 220 ms (200
        // ms timeout plus 20 ms sleep), so roughly 90 such turns fit before giving up.
        val deadline = System.currentTimeMillis() + 20_000
        while (method() != SignInMethod.ANONYMOUS && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        // Reading once more after the loop makes a timeout fail with the last observed method,
        // which may be null if that read also timed out.
        assertEquals(SignInMethod.ANONYMOUS, method())
        // Comparing with true rather than asserting directly also fails when no user is signed in.
        assertEquals(true, user()?.isAnonymous)
    }

    @Test
    fun staleSessionOnFreshInstallIsCleared() = runBlocking {
        FirebaseAuth().signInAnonymously() // a session the stored method (NONE) does not know
        // The session was not made through the app, so the clearing use case treats it as stale
        // and signs it out.
        uc<ClearStaleAuthUseCase>()()
        assertEquals(null, user())
        // Signing in through the use case records the method, so the next clear sees a session it
        // knows.
        uc<SignInAnonymouslyUseCase>()()
        uc<ClearStaleAuthUseCase>()() // not a fresh install any more: kept
        assertNotNull(user())
    }

    @Test
    fun googleAndAppleButtonsHandOverTheSignedInUser() {
        // kotlin.Result is written out because the project's own Result type is imported under the
        // same simple name.
        val results = mutableListOf<kotlin.Result<AuthUser>>()
        // Only callbacks that report true are counted, so two clicks that each start work give 2.
        var processing = 0
        compose.setContent {
            androidx.compose.foundation.layout.Column {
                GoogleButton({ results += it }, false, false, { if (it) processing++ }, androidx.compose.ui.Modifier)
                AppleButton({ results += it }, false, false, { if (it) processing++ }, androidx.compose.ui.Modifier)
            }
        }
        // getString is suspend, hence runBlocking; looking labels up from the resources finds the
        // buttons by the text they actually render.
        for (label in listOf(Res.string.profile_button_login_google, Res.string.profile_button_login_apple)) {
            compose.onNodeWithText(runBlocking { getString(label) }).performClick()
        }
        assertEquals(2, processing)
        // Each provider's one local account (another test may have linked a password to it).
        assertEquals(listOf("google.com", "apple.com"), results.map { it.getOrThrow().providerData.first() })
        // The signed-in user afterwards is the Apple account, because that button was clicked
        // last.
        assertEquals(results.last().getOrThrow().uid, user()?.uid)
    }

    @Test
    fun emailAccountCreateSignInResetAndVerify() = runBlocking {
        val email = newEmail()
        // Creation accepts the seven-character secret1, so the eight-character minimum checked by
        // validateEmailAndPassword is not applied on this path.
        assertEquals(ok, uc<CreateUserUseCase>()(email, "secret1"))
        val created = user()!!
        assertEquals(email, created.email); assertFalse(created.isAnonymous)
        assertEquals(SignInMethod.EMAIL, uc<ObserveSignInMethodUseCase>()().first())
        assertEquals(ok, uc<SendEmailVerificationUseCase>()())
        assertEquals(ok, uc<ReloadUserUseCase>()())
        // Signing out on FirebaseAuth directly avoids LogOutUseCase, which would put a new
        // anonymous user in place.
        uc<FirebaseAuth>().signOut()
        assertEquals(ok, uc<SignInWithEmailUseCase>()(email, "secret1"))
        // The same uid proves e-mail sign-in reaches the created account rather than making a new
        // one.
        assertEquals(created.uid, user()?.uid)
        assertEquals(ok, uc<SendPasswordResetEmailUseCase>()(email))
    }

    @Test
    fun anonymousUserSetsUpAndChangesPassword() = runBlocking {
        uc<SignInAnonymouslyUseCase>()()
        val uid = user()!!.uid
        val email = newEmail()
        // Linking keeps the anonymous uid and leaves password as the only provider entry.
        assertEquals(ok, uc<LinkCredentialUseCase>()(email, "secret1"))
        assertEquals(uid, user()?.uid); assertEquals(listOf("password"), user()?.providerData)
        // A wrong password on reauthentication maps to INVALID_CREDENTIALS and leaves the account
        // usable for the correct one.
        assertEquals(Result.Error(AuthError.INVALID_CREDENTIALS), uc<ReauthenticateUseCase>()(email, "wrong!!"))
        assertEquals(ok, uc<ReauthenticateUseCase>()(email, "secret1"))
        assertEquals(ok, uc<ChangePasswordUseCase>()("secret2"))
        uc<FirebaseAuth>().signOut()
        // Signing in with secret2 after sign-out proves the change was stored.
        assertEquals(ok, uc<SignInWithEmailUseCase>()(email, "secret2"))
    }

    @Test
    fun logOutFallsBackToNewAnonymousUser() = runBlocking {
        uc<CreateUserUseCase>()(newEmail(), "secret1")
        // Accepting ToS version 1 gives this device a record, so the carry-over below has
        // something to check.
        uc<AcceptTosUseCase>()(1)
        val uid = user()!!.uid
        assertEquals(ok, uc<LogOutUseCase>()())
        assertTrue(user()!!.isAnonymous); assertNotEquals(uid, user()!!.uid)
        // This device's records are carried over to the new anonymous user.
        val carried = (uc<GetCurrentUserDataUseCase>()() as Result.Success).data
        assertEquals(listOf(1), carried.tosAcceptances.map { it.version })
    }

    @Test
    fun deleteAccountNeedsRecentLoginThenSignsInAnonymously() = runBlocking {
        val email = newEmail()
        uc<CreateUserUseCase>()(email, "secret1")
        val uid = user()!!.uid
        // AuthStore.accounts is keyed by uid and getValue throws if the account is absent; setting
        // lastSignInAt to 0 makes the login as old as possible.
        AuthStore.accounts.getValue(uid).lastSignInAt = 0 // stale login
        assertEquals(Result.Error(AuthError.RECENT_LOGIN_REQUIRED), uc<DeleteAccountUseCase>()())
        assertEquals(Result.Error(AuthError.RECENT_LOGIN_REQUIRED), uc<ChangePasswordUseCase>()("secret2"))
        // A refused delete leaves the same user signed in.
        assertEquals(uid, user()?.uid)
        uc<ReauthenticateUseCase>()(email, "secret1")
        assertEquals(ok, uc<DeleteAccountUseCase>()())
        assertTrue(user()!!.isAnonymous)
        uc<FirebaseAuth>().signOut()
        // The deleted account is gone, so its old e-mail and password now give
        // INVALID_CREDENTIALS.
        assertEquals(Result.Error(AuthError.INVALID_CREDENTIALS), uc<SignInWithEmailUseCase>()(email, "secret1"))
    }

    @Test
    fun backendErrorsMapToAuthErrors() = runBlocking {
        val email = newEmail()
        uc<CreateUserUseCase>()(email, "secret1")
        uc<FirebaseAuth>().signOut()
        assertEquals(Result.Error(AuthError.INVALID_CREDENTIALS), uc<SignInWithEmailUseCase>()(email, "wrong!!"))
        // The upper-cased address still counts as taken, so addresses compare without regard to
        // case.
        assertEquals(Result.Error(AuthError.EMAIL_IN_USE), uc<CreateUserUseCase>()(email.uppercase(), "secret1"))
        assertEquals(Result.Error(AuthError.INVALID_CREDENTIALS), uc<CreateUserUseCase>()(newEmail(), "123"))
        // Nobody signed in: link fails as unknown, token as not authenticated.
        assertEquals(Result.Error(AuthError.UNKNOWN_ERROR), uc<LinkCredentialUseCase>()(newEmail(), "secret1"))
        assertEquals(Result.Error(AuthError.NOT_AUTHENTICATED), uc<GetIdTokenUseCase>()())
    }

    @Test
    fun validationRules() {
        assertEquals(Result.Error(AuthError.EMPTY_EMAIL), validateEmail(" "))
        assertEquals(Result.Error(AuthError.INVALID_EMAIL_FORMAT), validateEmail("a@b"))
        assertEquals(ok, validateEmail(" a@b.co "))
        // The e-mail format is checked before the password.
        assertEquals(Result.Error(AuthError.INVALID_EMAIL_FORMAT), validateEmailAndPassword("ab.co", "secret1"))
        assertEquals(Result.Error(AuthError.EMPTY_PASSWORD), validateEmailAndPassword("a@b.co", ""))
        // The minimum is eight: seven characters fail, eight pass.
        assertEquals(Result.Error(AuthError.INVALID_PASSWORD_LENGTH), validateEmailAndPassword("a@b.co", "1234567"))
        assertEquals(ok, validateEmailAndPassword("a@b.co", "12345678"))
        // This check tests presence only: a null password is refused, while one-character values
        // pass.
        assertEquals(Result.Error(AuthError.EMPTY_PASSWORD), validateEmptyEmailAndPassword("a", null))
        assertEquals(ok, validateEmptyEmailAndPassword("a", "1"))
        // Length is checked before matching: equal seven-character passwords give the length
        // error, and eight-character ones differing in the last digit give PASSWORD_MISMATCH.
        assertEquals(Result.Error(AuthError.INVALID_PASSWORD_LENGTH), validateNewPassword("1234567", "1234567"))
        assertEquals(Result.Error(AuthError.PASSWORD_MISMATCH), validateNewPassword("12345678", "12345679"))
        assertEquals(ok, validateNewPassword("12345678", "12345678"))
    }
}
