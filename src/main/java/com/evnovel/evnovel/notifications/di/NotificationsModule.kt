/*
 * Registers the push-notification use cases with Koin.
 */
package com.evnovel.evnovel.notifications.di

import com.evnovel.evnovel.notifications.domain.useCase.GetFcmTokenUseCase
import com.evnovel.evnovel.notifications.domain.useCase.OpenNotificationSettingsUseCase
import com.evnovel.evnovel.notifications.domain.useCase.RequestPermissionsUseCase
import dev.gitlive.firebase.messaging.FirebaseMessaging
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val notificationsModule = module {
    // One FirebaseMessaging instance is shared by everything that asks Koin for it.
    single { FirebaseMessaging() }
    // Each factoryOf builds a fresh use case on every injection, filling its constructor (the
    // messaging instance, a logger) from the Koin graph.
    factoryOf(::GetFcmTokenUseCase)
    factoryOf(::RequestPermissionsUseCase)
    factoryOf(::OpenNotificationSettingsUseCase)
}
