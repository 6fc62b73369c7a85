/*
 * The Android Application: sets the app context holder and starts Koin with every module that is
 * part of the build, so each area joins the running program as it comes in.
 */
package com.evnovel.evnovel

import android.app.Application
import com.evnovel.evnovel.core.di.coreModule
import com.evnovel.evnovel.core.util.AndroidContextHolder
import com.evnovel.evnovel.datastore.di.dataStoreModule
import com.evnovel.evnovel.logging.di.loggingModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/** Application entry point declared in the manifest. */
class EvnoVelApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AndroidContextHolder.appContext = this
        // Robolectric creates a new Application per test in one JVM: stop a previous Koin first.
        stopKoin()
        startKoin {
            androidContext(this@EvnoVelApplication)
            modules(
                loggingModule,
                coreModule,
                dataStoreModule,
            )
        }
    }
}
