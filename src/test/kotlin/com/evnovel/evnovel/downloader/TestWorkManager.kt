/*
 * Test helper for downloads: Robolectric's device tells WorkManager of no network, so each test
 * gets a test WorkManager built with the app's own worker factory (the app's module then finds it
 * initialized), and every enqueued download is told that its network constraint is met.
 */
package com.evnovel.evnovel.downloader

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import com.evnovel.evnovel.fileManager.data.FileDownloadWorkerFactory
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

private val context get() = ApplicationProvider.getApplicationContext<Context>()

/** Call before anything resolves WorkManager from Koin. */
fun useTestWorkManager() {
    val factory = GlobalContext.get().get<FileDownloadWorkerFactory>()
    WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setWorkerFactory(factory).build())
}

/** Polls [ok], meeting the constraints of enqueued downloads and running the main looper meanwhile. */
fun awaitDownloads(what: String, timeoutMs: Long = 60_000, ok: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
    while (!ok()) {
        check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
        WorkManager.getInstance(context).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
            .forEach { driver.setAllConstraintsMet(it.id) }
        if (Looper.myLooper() == Looper.getMainLooper()) shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}
