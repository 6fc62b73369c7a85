/*
 * Redeems access codes with the backend, with the mapping of the backend's and the token's
 * failures to CodeRedemptionError shared by implementations.
 */
package com.evnovel.evnovel.codeRedemption.domain

import com.evnovel.evnovel.auth.domain.AuthError
import com.evnovel.evnovel.core.domain.util.Result

interface ICodeRedemptionRepository {
    suspend fun redeemCode(code: String): Result<CodeRedemptionResult, CodeRedemptionError>

    /** Maps a callable function's failure status (and its message, if any) to an error. */
    fun mapCallableError(httpCode: Int, serverMessage: String?): CodeRedemptionError {
        val message = serverMessage.orEmpty().lowercase()
        return when {
            "revoked" in message -> CodeRedemptionError.REVOKED
            "expired" in message -> CodeRedemptionError.EXPIRED
            "already" in message || httpCode == 409 -> CodeRedemptionError.ALREADY_REDEEMED
            httpCode == 404 -> CodeRedemptionError.NOT_FOUND
            httpCode == 401 || httpCode == 403 -> CodeRedemptionError.ACCOUNT_REQUIRED
            httpCode == 408 || httpCode == 503 -> CodeRedemptionError.NETWORK
            httpCode in 500..599 -> CodeRedemptionError.GRANT_FAILED
            else -> CodeRedemptionError.UNKNOWN
        }
    }

    /** Maps a failure to get the ID token to an error. */
    fun AuthError.mapTokenError(): CodeRedemptionError = when (this) {
        AuthError.NOT_AUTHENTICATED, AuthError.INVALID_USER -> CodeRedemptionError.ACCOUNT_REQUIRED
        AuthError.NETWORK_ERROR -> CodeRedemptionError.NETWORK
        else -> CodeRedemptionError.UNKNOWN
    }
}
