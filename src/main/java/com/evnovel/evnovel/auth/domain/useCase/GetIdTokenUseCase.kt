/*
 * Fetches the current user's ID token, used as the Bearer token of backend calls.
 */
package com.evnovel.evnovel.auth.domain.useCase

import com.evnovel.evnovel.auth.domain.AuthError
import com.evnovel.evnovel.auth.domain.IAuthRepository
import com.evnovel.evnovel.core.domain.util.Result

class GetIdTokenUseCase(private val authRepository: IAuthRepository) {
    suspend operator fun invoke(forceRefresh: Boolean = false): Result<String, AuthError> =
        authRepository.getIdToken(forceRefresh)
}
