/*
 * Android part of the session module: the factory for the process-lifecycle observer that the
 * session manager and the entitlement refresher use.
 */
package com.evnovel.evnovel.session.di

import com.evnovel.evnovel.session.domain.AppLifecycleObserver
import org.koin.dsl.module

val platformSessionModule = module {
    single<(() -> Unit, () -> Unit) -> AppLifecycleObserver> { { onForeground, onBackground -> AppLifecycleObserver(onForeground, onBackground) } }
}
