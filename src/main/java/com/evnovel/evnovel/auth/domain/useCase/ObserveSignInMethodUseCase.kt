/*
 * Streams the stored sign-in method of the last authenticated session.
 */
package com.evnovel.evnovel.auth.domain.useCase

import com.evnovel.evnovel.auth.domain.IAuthRepository
import com.evnovel.evnovel.auth.domain.SignInMethod
import kotlinx.coroutines.flow.Flow

class ObserveSignInMethodUseCase(private val authRepository: IAuthRepository) {
    operator fun invoke(): Flow<SignInMethod> = authRepository.currentSignInMethod
}
