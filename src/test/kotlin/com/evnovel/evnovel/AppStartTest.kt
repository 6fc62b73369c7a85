/*
 * The Application starts Koin with the modules in the build, and they resolve.
 */
package com.evnovel.evnovel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evnovel.evnovel.core.domain.connectivity.IConnectivityProvider
import com.evnovel.evnovel.datastore.domain.IDataStoreManager
import com.evnovel.evnovel.logging.ILogger
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric builds the Application named in the manifest before the test runs, so the checks
 * below see that start-up.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun applicationStartsKoinWithTheLoadedModules() {
        // The context is the app's own Application class, not a plain Application.
        assertTrue(ApplicationProvider.getApplicationContext<Application>() is EvnoVelApplication)
        // Each get throws if its definition or any dependency is missing, so resolving these three
        // checks the graph.
        val koin = GlobalContext.get()
        koin.get<ILogger>()
        koin.get<IDataStoreManager>()
        koin.get<IConnectivityProvider>()
    }
}
