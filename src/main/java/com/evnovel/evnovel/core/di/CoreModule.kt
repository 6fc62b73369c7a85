/*
 * Koin module of the shared core services: the platform parts (HTTP engine, connectivity,
 * capabilities) and the device id use case.
 */
package com.evnovel.evnovel.core.di

import com.evnovel.evnovel.core.domain.useCase.GetDeviceIdUseCase
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val coreModule = module {
    includes(platformCoreModule)
    singleOf(::GetDeviceIdUseCase) // one per app, so its lock is too
}
