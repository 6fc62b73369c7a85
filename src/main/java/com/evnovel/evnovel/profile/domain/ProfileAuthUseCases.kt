/*
 * Bundles the auth use cases the profile screen calls, so its view model takes one argument for them.
 */
package com.evnovel.evnovel.profile.domain

import com.evnovel.evnovel.auth.domain.useCase.ChangePasswordUseCase
import com.evnovel.evnovel.auth.domain.useCase.DeleteAccountUseCase
import com.evnovel.evnovel.auth.domain.useCase.GetCurrentUserUseCase
import com.evnovel.evnovel.auth.domain.useCase.LinkCredentialUseCase
import com.evnovel.evnovel.auth.domain.useCase.LogOutUseCase
import com.evnovel.evnovel.auth.domain.useCase.ObserveCurrentUserUseCase
import com.evnovel.evnovel.auth.domain.useCase.ObserveSignInMethodUseCase
import com.evnovel.evnovel.auth.domain.useCase.ProcessSocialLoginUseCase
import com.evnovel.evnovel.auth.domain.useCase.ReauthenticateUseCase
import com.evnovel.evnovel.auth.domain.useCase.ReloadUserUseCase
import com.evnovel.evnovel.auth.domain.useCase.SendEmailVerificationUseCase

/** Auth use cases of the profile screen, each called like a function. */
class ProfileAuthUseCases(
    val observeCurrentUser: ObserveCurrentUserUseCase,
    val observeSignInMethod: ObserveSignInMethodUseCase,
    val getCurrentUser: GetCurrentUserUseCase,
    val logOut: LogOutUseCase,
    val changePassword: ChangePasswordUseCase,
    val reauthenticate: ReauthenticateUseCase,
    val deleteAccount: DeleteAccountUseCase,
    val sendEmailVerification: SendEmailVerificationUseCase,
    val reloadUser: ReloadUserUseCase,
    val linkCredential: LinkCredentialUseCase,
    val processSocialLogin: ProcessSocialLoginUseCase,
)
