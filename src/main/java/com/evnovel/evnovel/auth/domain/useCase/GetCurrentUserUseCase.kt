/*
 * Returns the user signed in right now, or null.
 */
package com.evnovel.evnovel.auth.domain.useCase

import com.evnovel.evnovel.auth.domain.AuthUser
import com.evnovel.evnovel.auth.domain.IAuthRepository

class GetCurrentUserUseCase(private val authRepository: IAuthRepository) {
    operator fun invoke(): AuthUser? = authRepository.getCurrentUser()
}
