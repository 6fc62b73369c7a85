/*
 * Registers the authentication use cases with Koin so callers can inject them instead of building
 * them by hand. Each use case is a factory, so every injection makes a new instance wrapped around
 * whatever IAuthRepository and ILogger the graph supplies. Some use cases are built from other use
 * cases in this module, resolved through the same graph.
 */
package com.evnovel.evnovel.auth.di

import com.evnovel.evnovel.auth.domain.IAuthRepository
import com.evnovel.evnovel.auth.domain.IFreshInstallDetector
import com.evnovel.evnovel.auth.domain.useCase.ChangePasswordUseCase
import com.evnovel.evnovel.auth.domain.useCase.ClearStaleAuthUseCase
import com.evnovel.evnovel.auth.domain.useCase.CreateUserUseCase
import com.evnovel.evnovel.auth.domain.useCase.DeleteAccountUseCase
import com.evnovel.evnovel.auth.domain.useCase.GetCurrentUserUseCase
import com.evnovel.evnovel.auth.domain.useCase.GetIdTokenUseCase
import com.evnovel.evnovel.auth.domain.useCase.LinkCredentialUseCase
import com.evnovel.evnovel.auth.domain.useCase.LogOutUseCase
import com.evnovel.evnovel.auth.domain.useCase.ObserveCurrentUserUseCase
import com.evnovel.evnovel.auth.domain.useCase.ObserveSignInMethodUseCase
import com.evnovel.evnovel.auth.domain.useCase.ProcessSocialLoginUseCase
import com.evnovel.evnovel.auth.domain.useCase.ReauthenticateUseCase
import com.evnovel.evnovel.auth.domain.useCase.ReloadUserUseCase
import com.evnovel.evnovel.auth.domain.useCase.SendEmailVerificationUseCase
import com.evnovel.evnovel.auth.domain.useCase.SendPasswordResetEmailUseCase
import com.evnovel.evnovel.auth.domain.useCase.SignInAnonymouslyUseCase
import com.evnovel.evnovel.auth.domain.useCase.SignInWithEmailUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.subscription.domain.ISubscriptionRepository
import com.evnovel.evnovel.userData.domain.useCase.GetCurrentUserDataUseCase
import com.evnovel.evnovel.userData.domain.useCase.MigrateUserDataOnAuthChangeUseCase
import org.koin.dsl.module

/**
 * Koin resolves a definition's get calls only when that definition is requested, not when the
 * module loads. So the order of the factory lines does not matter.
 */
val authModule = module {
    // Pulls the platformAuthModule definitions into this module, so loading authModule also loads
    // them.
    includes(platformAuthModule)
    factory { ObserveCurrentUserUseCase(get<IAuthRepository>()) }
    factory { ObserveSignInMethodUseCase(get<IAuthRepository>()) }
    factory { GetCurrentUserUseCase(get<IAuthRepository>()) }
    factory { GetIdTokenUseCase(get<IAuthRepository>()) }
    factory { SignInWithEmailUseCase(get<IAuthRepository>(), get<ILogger>()) }
    factory { CreateUserUseCase(get<IAuthRepository>(), get<ILogger>()) }
    factory { SendPasswordResetEmailUseCase(get<IAuthRepository>(), get<ILogger>()) }
    factory { ChangePasswordUseCase(get<IAuthRepository>(), get<ILogger>()) }
    factory { ReauthenticateUseCase(get<IAuthRepository>(), get<ILogger>()) }
    // Receives a fresh SignInAnonymouslyUseCase from the factory further down, rather than a
    // shared instance.
    factory { DeleteAccountUseCase(get<IAuthRepository>(), get<SignInAnonymouslyUseCase>(), get<ILogger>()) }
    factory { LinkCredentialUseCase(get<IAuthRepository>(), get<ILogger>()) }
    factory { SendEmailVerificationUseCase(get<IAuthRepository>(), get<ILogger>()) }
    factory { ReloadUserUseCase(get<IAuthRepository>(), get<ILogger>()) }
    factory { ProcessSocialLoginUseCase(get<IAuthRepository>(), get<ILogger>()) }
    factory { SignInAnonymouslyUseCase(get<IAuthRepository>(), get<ILogger>()) }
    // Gets ObserveSignInMethodUseCase from this module's own factory. IFreshInstallDetector must
    // be bound elsewhere in the graph, or resolution fails when this use case is requested.
    factory { ClearStaleAuthUseCase(get<IFreshInstallDetector>(), get<IAuthRepository>(), get<ObserveSignInMethodUseCase>(), get<ILogger>()) }
    // Crosses feature boundaries. ISubscriptionRepository and the two userData use cases must be
    // bound in the same Koin application, or injecting LogOutUseCase fails at runtime.
    factory { LogOutUseCase(get<IAuthRepository>(), get<ISubscriptionRepository>(), get<SignInAnonymouslyUseCase>(), get<GetCurrentUserDataUseCase>(), get<MigrateUserDataOnAuthChangeUseCase>(), get<ILogger>()) }
}
