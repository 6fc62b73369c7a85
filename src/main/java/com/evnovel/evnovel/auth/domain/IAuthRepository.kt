/*
 * Account operations of the auth backend; every call reports failure as an AuthError.
 */
package com.evnovel.evnovel.auth.domain

import com.evnovel.evnovel.core.domain.util.Result
import kotlinx.coroutines.flow.Flow

interface IAuthRepository {
    val currentUser: Flow<AuthUser?>
    val currentSignInMethod: Flow<SignInMethod>
    fun getCurrentUser(): AuthUser?
    suspend fun signInWithEmail(email: String, password: String): Result<Unit, AuthError>
    /** Creates an email account, or links the credential to the user already signed in. */
    suspend fun createUser(email: String, password: String): Result<Unit, AuthError>
    suspend fun signInAnonymously(): Result<Unit, AuthError>
    suspend fun linkCredential(email: String, password: String): Result<Unit, AuthError>
    suspend fun changePassword(password: String): Result<Unit, AuthError>
    suspend fun sendPasswordResetEmail(email: String): Result<Unit, AuthError>
    suspend fun signOut(): Result<Unit, AuthError>
    suspend fun sendEmailVerification(): Result<Unit, AuthError>
    suspend fun reloadUser(): Result<Unit, AuthError>
    suspend fun reauthenticateChangePassword(email: String, password: String): Result<Unit, AuthError>
    suspend fun deleteAccount(): Result<Unit, AuthError>
    /** Records the method of a sign-in done by a social provider and publishes the new user. */
    suspend fun processSocialLogin(signInMethod: SignInMethod)
    suspend fun getIdToken(forceRefresh: Boolean): Result<String, AuthError>
}
