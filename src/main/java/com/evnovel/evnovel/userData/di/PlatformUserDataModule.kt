/*
 * Android user-data bindings: the on-device document store and the ad-tracking permission handler.
 */
package com.evnovel.evnovel.userData.di

import com.evnovel.evnovel.userData.data.AndroidAdTrackingPermissionHandler
import com.evnovel.evnovel.userData.data.LocalUserDataRepository
import com.evnovel.evnovel.userData.domain.IAdTrackingPermissionHandler
import com.evnovel.evnovel.userData.domain.IUserDataRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val platformUserDataModule = module {
    // singleOf resolves the four constructor parameters from the graph and keeps one instance, so
    // every caller shares the repository's write mutex.
    singleOf(::LocalUserDataRepository) bind IUserDataRepository::class
    // androidContext() needs the Koin application to have been started with an Android context;
    // resolution fails otherwise.
    single<IAdTrackingPermissionHandler> { AndroidAdTrackingPermissionHandler(androidContext()) }
}
