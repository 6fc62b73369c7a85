/*
 * Android bindings of the core services: the OkHttp-based HttpClient, ConnectivityManager-based
 * connectivity and Android's platform capabilities.
 */
package com.evnovel.evnovel.core.di

import com.evnovel.evnovel.core.data.connectivity.AndroidConnectivityProvider
import com.evnovel.evnovel.core.data.networking.HttpClientFactory
import com.evnovel.evnovel.core.data.platform.AndroidPlatformCapabilities
import com.evnovel.evnovel.core.domain.connectivity.IConnectivityProvider
import com.evnovel.evnovel.core.domain.platform.IPlatformCapabilities
import io.ktor.client.engine.okhttp.OkHttp
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val platformCoreModule = module {
    // A single HttpClient on the OkHttp engine is shared by every injection point, with the JSON
    // and timeout setup from HttpClientFactory.
    single { HttpClientFactory.create(OkHttp.create()) }
    // Built from androidContext(), so Koin must be started with an Android context or this binding
    // fails to resolve.
    single<IConnectivityProvider> { AndroidConnectivityProvider(androidContext()) }
    // Bound to IPlatformCapabilities, so consumers ask for the interface.
    singleOf(::AndroidPlatformCapabilities) bind IPlatformCapabilities::class
}
