/*
 * The host's part of an app process start that Robolectric leaves out. Android creates the
 * manifest's content providers when it starts the app's process; Robolectric 4.18 creates none and
 * runs every test's app in one JVM. So androidx.startup's InitializationProvider is created here,
 * as the merged manifest declares it, and runs the initializers that manifest lists (among them
 * ProcessLifecycleInitializer). What an earlier test's app left in the process-wide AppInitializer
 * and ProcessLifecycleOwner is reset first, as a new process would not have it.
 */
package com.evnovel.evnovel.start

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric

fun startManifestProviders() {
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    val owner = ProcessLifecycleOwner.get()
    mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (name, value) ->
        ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
    }
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.evnovel.evnovel.androidx-startup")
}
