/*
 * Stand-in for GitLive Firebase Auth (dev.gitlive.firebase.auth): a process-wide in-memory user
 * store. Anonymous and email accounts get a uid; email accounts keep their password; sign-in checks
 * it; an email credential can be linked to the signed-in user; password change and deletion need a
 * sign-in within the last 5 minutes, as in Firebase. No e-mails are sent: a verification mail that
 * was sent counts as followed, so the account is verified from then on, and a user object reports
 * it from its next reload or sign-in, as in Firebase. Google and Apple sign-in end in
 * [AuthStore.signInWithProvider] (called by the KMPAuth stand-in), with one local account each.
 */
package dev.gitlive.firebase.auth

import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** One stored account. */
internal class Account(val uid: String) {
    var email: String? = null
    var password: String? = null
    var lastSignInAt = System.currentTimeMillis()
    var emailVerified = false
    val providers = mutableListOf<String>()
}

/** The accounts of this process and the signed-in user. */
internal object AuthStore {
    val accounts = mutableMapOf<String, Account>()
    val current = MutableStateFlow<FirebaseUser?>(null)
    const val RECENT_LOGIN_MS = 5 * 60 * 1000L

    fun byEmail(email: String) = accounts.values.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    fun checkNewCredential(email: String, password: String, except: Account? = null) {
        if (!Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email.trim()))
            throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.")
        if (password.length < 6)
            throw FirebaseAuthInvalidCredentialsException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more.")
        byEmail(email)?.takeIf { it !== except }?.let {
            throw FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
        }
    }

    fun signIn(account: Account): AuthResult {
        account.lastSignInAt = System.currentTimeMillis()
        return AuthResult(FirebaseUser(account).also { current.value = it })
    }

    /**
     * Ends a provider's sign-in ([providerId] such as "google.com"): signs in the provider's one
     * local account, made with [email] (verified, as the provider vouches for it) on first use; with
     * [link], adds the provider to the signed-in user instead.
     */
    fun signInWithProvider(providerId: String, email: String, link: Boolean): FirebaseUser = synchronized(this) {
        val account = current.value?.takeIf { link }?.account?.also {
            if (providerId in it.providers)
                throw FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider.")
            it.providers += providerId
            if (it.email == null) it.email = email
        } ?: accounts.values.firstOrNull { providerId in it.providers && it.email == email }
            ?: Account(UUID.randomUUID().toString()).apply {
                this.email = email; emailVerified = true; providers += providerId
            }.also { accounts[it.uid] = it }
        signIn(account).user!!
    }
}

class FirebaseAuth {
    val currentUser: FirebaseUser? get() = AuthStore.current.value
    val authStateChanged: Flow<FirebaseUser?> get() = AuthStore.current

    /** Keeps an anonymous user already signed in, as Firebase does. */
    suspend fun signInAnonymously(): AuthResult = synchronized(AuthStore) {
        currentUser?.takeIf { it.isAnonymous }?.let { AuthResult(it) }
            ?: AuthStore.signIn(Account(UUID.randomUUID().toString()).also { AuthStore.accounts[it.uid] = it })
    }

    suspend fun signInWithEmailAndPassword(email: String, password: String): AuthResult = synchronized(AuthStore) {
        val account = AuthStore.byEmail(email)?.takeIf { it.password == password }
            ?: throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is incorrect.")
        AuthStore.signIn(account)
    }

    suspend fun createUserWithEmailAndPassword(email: String, password: String): AuthResult = synchronized(AuthStore) {
        AuthStore.checkNewCredential(email, password)
        val account = Account(UUID.randomUUID().toString()).apply {
            this.email = email.trim(); this.password = password; providers += EmailAuthProvider.PROVIDER_ID
        }
        AuthStore.accounts[account.uid] = account
        AuthStore.signIn(account)
    }

    /** Succeeds for any well-formed address (email enumeration protection); nothing is mailed here. */
    suspend fun sendPasswordResetEmail(email: String) {
        if (email.isBlank()) throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.")
    }

    suspend fun signOut() {
        AuthStore.current.value = null
    }
}

class AuthResult(val user: FirebaseUser?)

class UserInfo(val providerId: String)

/** An email and password pair to sign in with or to link. */
class AuthCredential(val email: String, val password: String)

object EmailAuthProvider {
    const val PROVIDER_ID = "password"
    fun credential(email: String, password: String) = AuthCredential(email, password)
}

class FirebaseUser internal constructor(internal val account: Account) {
    val uid: String get() = account.uid
    val email: String? get() = account.email
    val displayName: String? get() = null
    val isAnonymous: Boolean get() = account.providers.isEmpty()
    /** The account's verification as of this object's creation or last [reload]. */
    var isEmailVerified: Boolean = account.emailVerified
        private set
    val providerData: List<UserInfo> get() = account.providers.map { UserInfo(it) }

    suspend fun linkWithCredential(credential: AuthCredential): AuthResult = synchronized(AuthStore) {
        if (EmailAuthProvider.PROVIDER_ID in account.providers)
            throw FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider.")
        AuthStore.checkNewCredential(credential.email, credential.password, except = account)
        account.email = credential.email.trim(); account.password = credential.password
        account.providers += EmailAuthProvider.PROVIDER_ID
        AuthStore.signIn(account)
    }

    suspend fun reauthenticate(credential: AuthCredential) = synchronized(AuthStore) {
        if (!credential.email.equals(account.email, ignoreCase = true) || credential.password != account.password)
            throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is incorrect.")
        account.lastSignInAt = System.currentTimeMillis()
    }

    suspend fun updatePassword(password: String) = synchronized(AuthStore) {
        requireRecentLogin()
        if (password.length < 6)
            throw FirebaseAuthInvalidCredentialsException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more.")
        account.password = password
    }

    suspend fun delete() = synchronized(AuthStore) {
        requireRecentLogin()
        AuthStore.accounts.remove(account.uid)
        if (AuthStore.current.value?.uid == uid) AuthStore.current.value = null
    }

    /** Fails once the account no longer exists; otherwise reads the verification again. */
    suspend fun reload() {
        if (account.uid !in AuthStore.accounts) throw FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record for this identifier.")
        isEmailVerified = account.emailVerified
    }

    /** The mail counts as followed: the account is verified. */
    suspend fun sendEmailVerification() {
        if (account.email == null) throw FirebaseAuthException("ERROR_MISSING_EMAIL", "The user has no email address.")
        account.emailVerified = true
    }

    /** An unsigned local token naming the user; the stub backend does not check signatures. */
    suspend fun getIdToken(forceRefresh: Boolean): String? = "local.$uid.${System.currentTimeMillis() / 1000}"

    private fun requireRecentLogin() {
        if (System.currentTimeMillis() - account.lastSignInAt > AuthStore.RECENT_LOGIN_MS)
            throw FirebaseAuthRecentLoginRequiredException("ERROR_REQUIRES_RECENT_LOGIN", "This operation requires recent authentication.")
    }
}
