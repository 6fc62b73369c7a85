/*
 * Implements the auth repository on top of Firebase Auth and keeps the last sign-in method in a
 * preferences DataStore. Each public operation runs inside firebaseCatching or
 * linkEmailCredential, so exceptions come back as Result.Error values, while cancellation is
 * rethrown. Both helpers map exceptions through toErrorResult. Current-user state comes from two
 * sources merged into one flow: Firebase's auth-state stream and a local MutableStateFlow. The
 * local flow is pushed after sign-out, deletion, reloads and social logins. Every successful
 * sign-in path writes its SignInMethod key, and sign-out or deletion writes NONE.
 */
package com.evnovel.evnovel.auth.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.evnovel.evnovel.auth.domain.AuthError
import com.evnovel.evnovel.auth.domain.AuthUser
import com.evnovel.evnovel.auth.domain.IAuthRepository
import com.evnovel.evnovel.auth.domain.SignInMethod
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger

import dev.gitlive.firebase.auth.AuthResult
import dev.gitlive.firebase.auth.EmailAuthProvider
import dev.gitlive.firebase.auth.FirebaseAuth
import dev.gitlive.firebase.auth.FirebaseUser

import java.io.IOException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class FirebaseRepositoryImpl(
    private val firebaseAuth: FirebaseAuth,
    private val prefs: DataStore<Preferences>,
    private val logger: ILogger,
) : IAuthRepository {

    /**
     * The single preferences entry that holds SignInMethod.key; storeSignInMethod writes it and
     * currentSignInMethod reads it.
     */
    private val prefsKey = stringPreferencesKey(PREFS_KEY)
    /**
     * Seeded with the user already signed in at construction, so the first value that currentUser
     * collectors get is never a stale null.
     */
    private val _currentUser = MutableStateFlow<AuthUser?>(firebaseAuth.currentUser?.toAuthUser())

    /**
     * Values from either source are emitted as they arrive, so the order between a Firebase event
     * and a local push is not fixed. The local flow lets signOut, deleteAccount and reloads
     * publish a fresh snapshot without waiting for Firebase.
     */
    override val currentUser: Flow<AuthUser?> =
        merge(
            firebaseAuth.authStateChanged
                .map { user ->
                    user?.toAuthUser()
                },
            // A local push re-reads the live user, so its stale seed cannot arrive after a newer user.
            _currentUser.map { firebaseAuth.currentUser?.toAuthUser() },
        )

    override val currentSignInMethod: Flow<SignInMethod> =
        prefs.data.map { data ->
            val storedKey = data[prefsKey]
            // A missing key or one that matches no enum entry (for example, a value written under
            // an old key) falls back to NONE instead of failing the flow.
            SignInMethod.entries.firstOrNull { it.key == storedKey } ?: SignInMethod.NONE
        }

    override fun getCurrentUser(): AuthUser? = firebaseAuth.currentUser?.toAuthUser()

    override suspend fun signInWithEmail(email: String, password: String): Result<Unit, AuthError> =
        firebaseCatching(tag = "signInWithEmail") {
            // The method is stored only after Firebase returns a non-null user. If the DataStore
            // write then throws an IOException, the caller gets LOCAL_STORAGE_ERROR even though
            // Firebase is already signed in.
            val authResult = firebaseAuth.signInWithEmailAndPassword(email, password)
            val user = authResult.user
            if (user == null) {
                logger.e(TAG, "signInWithEmail: user is null")
                Result.Error(AuthError.INVALID_USER)
            } else {
                storeSignInMethod(SignInMethod.EMAIL)
                Result.Success(Unit)
            }
        }

    /**
     * Passes EMAIL so that a successful create or link also records the email sign-in method;
     * linkCredential passes nothing and leaves the stored method unchanged.
     */
    override suspend fun createUser(email: String, password: String): Result<Unit, AuthError> =
        linkEmailCredential(
            tag = "createUser",
            storeSignInMethodOnSuccess = SignInMethod.EMAIL,
        ) {
            // An anonymous or social user already present gets the email credential linked, which
            // keeps the same uid. A brand new account is created only when nobody is signed in.
            val currentUser = firebaseAuth.currentUser
            if (currentUser == null) {
                // Create new account
                firebaseAuth.createUserWithEmailAndPassword(email, password)
            } else {
                // Link email credential to the existing user
                val credential = EmailAuthProvider.credential(email, password)
                currentUser.linkWithCredential(credential)
            }
        }

    override suspend fun signInAnonymously(): Result<Unit, AuthError> =
        firebaseCatching(tag = "signInAnonymously") {
            val authResult = firebaseAuth.signInAnonymously()
            val user = authResult.user
            if (user == null) {
                logger.e(TAG, "signInAnonymously: user is null")
                Result.Error(AuthError.INVALID_USER)
            } else {
                storeSignInMethod(SignInMethod.ANONYMOUS)
                Result.Success(Unit)
            }
        }

    override suspend fun linkCredential(email: String, password: String): Result<Unit, AuthError> =
        linkEmailCredential(tag = "linkCredential") {
                // Throws an IllegalStateException when nobody is signed in. linkEmailCredential's
                // generic catch turns it into UNKNOWN_ERROR.
                val currentUser = requireCurrentUser()
                val credential = EmailAuthProvider.credential(email, password)
                currentUser.linkWithCredential(credential)
            }

    override suspend fun changePassword(password: String): Result<Unit, AuthError> =
        firebaseCatching(tag = "changePassword") {
            // Firebase may reject this with a recent-login exception, which maps to
            // RECENT_LOGIN_REQUIRED. reauthenticateChangePassword is the matching way to refresh
            // the credential.
            val currentUser = requireCurrentUser()
            currentUser.updatePassword(password)
            Result.Success(Unit)
        }

    override suspend fun sendPasswordResetEmail(email: String): Result<Unit, AuthError> =
        firebaseCatching(tag = "sendPasswordResetEmail") {
            firebaseAuth.sendPasswordResetEmail(email)
            Result.Success(Unit)
        }

    override suspend fun signOut(): Result<Unit, AuthError> =
        firebaseCatching(tag = "signOut") {
            firebaseAuth.signOut()
            // The null is pushed straight after Firebase sign-out so that currentUser collectors
            // see the signed-out state even before the auth-state stream reports it.
            _currentUser.value = null
            // This write runs after sign-out, so a storage failure here returns
            // LOCAL_STORAGE_ERROR while the user is already signed out.
            storeSignInMethod(SignInMethod.NONE)
            Result.Success(Unit)
        }

    /**
     * The extra handler runs before toErrorResult, so too-many-requests here becomes
     * TOO_MANY_VERIFICATION_EMAIL_REQUESTS instead of the TOO_MANY_LOGIN_REQUESTS used by every
     * other call.
     */
    override suspend fun sendEmailVerification(): Result<Unit, AuthError> =
        firebaseCatching(
            tag = "sendEmailVerification",
            extraHandlers = { e ->
                if (e is FirebaseTooManyRequestsException) {
                    logger.w(TAG, "sendEmailVerification: too many requests", e)
                    Result.Error(AuthError.TOO_MANY_VERIFICATION_EMAIL_REQUESTS)
                } else null
            },
        ) {
            val currentUser = requireCurrentUser()
            currentUser.sendEmailVerification()
            Result.Success(Unit)
        }

    /**
     * Used after the user acts outside the app, such as clicking a verification link, so that
     * isEmailVerified and the other fields are read fresh.
     */
    override suspend fun reloadUser(): Result<Unit, AuthError> = refreshFirebaseUser()

    override suspend fun reauthenticateChangePassword(
        email: String,
        password: String,
    ): Result<Unit, AuthError> =
        firebaseCatching(tag = "reauthenticateChangePassword") {
            val credential = EmailAuthProvider.credential(email, password)
            requireCurrentUser().reauthenticate(credential)
            Result.Success(Unit)
        }

    /**
     * Delete runs first. If it throws, for example because a recent login is required, then
     * sign-out, the null push and the NONE write are all skipped and the user stays signed in.
     */
    override suspend fun deleteAccount(): Result<Unit, AuthError> =
        firebaseCatching(tag = "deleteAccount") {
            val user = requireCurrentUser()
            user.delete()
            firebaseAuth.signOut()
            _currentUser.value = null
            storeSignInMethod(SignInMethod.NONE)
            Result.Success(Unit)
        }

    /**
     * Returns nothing. A failed preference write is only logged, and the published user is updated
     * only when that write succeeds.
     */
    override suspend fun processSocialLogin(signInMethod: SignInMethod) {
        try {
            storeSignInMethod(signInMethod)
            // Social sign-in happens elsewhere, so the user Firebase now holds is pushed here for
            // currentUser collectors.
            _currentUser.value = firebaseAuth.currentUser?.toAuthUser()
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            logger.e(TAG, "processSocialLogin: local storage error storing sign-in method $signInMethod", e)
        } catch (e: Exception) {
            logger.e(TAG, "processSocialLogin: exception storing sign-in method $signInMethod", e)
        }
    }

    override suspend fun getIdToken(forceRefresh: Boolean): Result<String, AuthError> =
        firebaseCatching(tag = "getIdToken") {
            val currentUser = firebaseAuth.currentUser
            if (currentUser == null) {
                Result.Error(AuthError.NOT_AUTHENTICATED)
            } else {
                val idToken = currentUser.getIdToken(forceRefresh)
                // A null or blank token is reported as INVALID_USER. A missing user is reported as
                // NOT_AUTHENTICATED instead, so callers can tell the two cases apart.
                if (!idToken.isNullOrBlank()) Result.Success(idToken) else Result.Error(AuthError.INVALID_USER)
            }
        }

    ///
    /// Private helpers
    ///
    /**
     * The IllegalStateException thrown on null has no case of its own in toErrorResult, so it ends
     * up as UNKNOWN_ERROR.
     */
    private fun requireCurrentUser() =
        firebaseAuth.currentUser ?: error("Expected authenticated user but found null")

    /**
     * Inline, with block not marked crossinline, so the suspend Firebase calls inside each lambda
     * compile as part of the calling suspend function. The extraHandlers result wins whenever it
     * is non-null.
     */
    private inline fun <T> firebaseCatching(
        tag: String,
        crossinline extraHandlers: (Exception) -> Result.Error<AuthError>? = { null },
        block: () -> Result<T, AuthError>,
    ): Result<T, AuthError> =
        try {
            // Cancellation must be rethrown before the generic catch; otherwise a cancelled
            // coroutine would be reported as an auth error and keep running.
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            extraHandlers(e) ?: toErrorResult(tag, e)
        }

    /**
     * Shared by createUser and linkCredential. A null user after the operation is reported as
     * ACCOUNT_CREATION_FAILED rather than INVALID_USER.
     */
    private suspend inline fun linkEmailCredential(
        tag: String,
        storeSignInMethodOnSuccess: SignInMethod? = null,
        crossinline performAuth: suspend () -> AuthResult,
    ): Result<Unit, AuthError> =
        try {
            val authResult = performAuth()
            val user = authResult.user
            if (user == null) {
                logger.e(TAG, "$tag: user is null after auth operation")
                Result.Error(AuthError.ACCOUNT_CREATION_FAILED)
            } else {
                storeSignInMethodOnSuccess?.let { storeSignInMethod(it) }
                // Refreshing picks up the newly linked provider and email for currentUser. A
                // failure is only logged, because the credential is already linked.
                refreshFirebaseUser().let {
                    if (it is Result.Error) {
                        logger.w(TAG, "$tag: refresh failed after credential link")
                    }
                }
                // This calls the public sendEmailVerification, which catches its own errors, so a
                // failed send is logged and the outcome is still Success.
                sendEmailVerification().let {
                    if (it is Result.Error) {
                        logger.w(TAG, "$tag: failed to send verification email")
                    }
                }
                Result.Success(Unit)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            toErrorResult(tag, e)
        }

    /**
     * A when takes the first branch that matches. The specific Firebase exception types therefore
     * have to come before the FirebaseException catch-all, which they extend. IOException covers
     * DataStore read and write failures.
     */
    private fun toErrorResult(tag: String, e: Exception): Result.Error<AuthError> =
        when (e) {
            is IOException -> {
                logger.e(TAG, "$tag: local storage error", e)
                Result.Error(AuthError.LOCAL_STORAGE_ERROR)
            }
            is FirebaseNetworkException -> {
                logger.w(TAG, "$tag: network error", e)
                Result.Error(AuthError.NETWORK_ERROR)
            }
            is FirebaseAuthInvalidCredentialsException -> {
                logger.w(TAG, "$tag: invalid credentials", e)
                Result.Error(AuthError.INVALID_CREDENTIALS)
            }
            is FirebaseAuthUserCollisionException -> {
                logger.w(TAG, "$tag: email in use", e)
                Result.Error(AuthError.EMAIL_IN_USE)
            }
            is FirebaseAuthRecentLoginRequiredException -> {
                logger.w(TAG, "$tag: recent login required", e)
                Result.Error(AuthError.RECENT_LOGIN_REQUIRED)
            }
            is FirebaseTooManyRequestsException -> {
                logger.w(TAG, "$tag: too many requests", e)
                Result.Error(AuthError.TOO_MANY_LOGIN_REQUESTS)
            }
            is FirebaseException -> {
                logger.e(TAG, "$tag: unknown FirebaseException", e)
                Result.Error(AuthError.UNKNOWN_ERROR)
            }
            else -> {
                logger.e(TAG, "$tag: unknown exception", e)
                Result.Error(AuthError.UNKNOWN_ERROR)
            }
        }

    /**
     * updateData performs an atomic read-modify-write that keeps every other key and replaces only
     * this entry.
     */
    private suspend fun storeSignInMethod(signInMethod: SignInMethod) {
        prefs.updateData { currentPreferences ->
            currentPreferences.toMutablePreferences().apply {
                set(prefsKey, signInMethod.key)
            }
        }
    }

    private suspend fun refreshFirebaseUser(): Result<Unit, AuthError> =
        try {
            // With nobody signed in, the reload is skipped, null is pushed, and the result is
            // still Success.
            firebaseAuth.currentUser?.reload()
            // The new snapshot is read after the reload, so fields such as isEmailVerified and
            // providerIds reflect the server state.
            _currentUser.value = firebaseAuth.currentUser?.toAuthUser()
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            toErrorResult("refreshFirebaseUser", e)
        }

    ///
    /// Static helpers
    ///
    private companion object {
        /**
         * Renaming this key orphans the stored value, and currentSignInMethod then reads NONE
         * until the next sign-in writes it again.
         */
        const val PREFS_KEY = "signInMethod"

        const val TAG = "FirebaseRepositoryImpl"
    }
}

/** Maps the SDK user to the app's AuthUser; also used by the social sign-in buttons. */
fun FirebaseUser.toAuthUser(): AuthUser =
    AuthUser(
        uid = uid,
        email = email ?: "",
        displayName = displayName ?: "",
        isAnonymous = isAnonymous,
        isEmailVerified = isEmailVerified,
        providerData = providerData.map { it.providerId },
    )
