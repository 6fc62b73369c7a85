/*
 * Background service errors reach the user: a scene download that cannot fit in the content
 * directory fails in the DownloaderService, and the app shows its error as a snackbar.
 */
package com.evnovel.evnovel.downloader

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.evnovel.evnovel.MainActivity
import com.evnovel.evnovel.completeOnboarding
import com.evnovel.evnovel.core.util.AndroidContextHolder
import com.evnovel.evnovel.downloader.domain.model.DownloadCompletionStatus
import com.evnovel.evnovel.downloader.domain.service.DownloaderServiceError
import com.evnovel.evnovel.downloader.domain.useCase.ObserveQueuedDownloadsUseCase
import com.evnovel.evnovel.analytics.domain.DownloadSource
import com.evnovel.evnovel.discover.domain.useCase.ObserveDiscoverSceneByIdUseCase
import com.evnovel.evnovel.downloader.domain.useCase.QueueContentForDownloadUseCase
import com.evnovel.evnovel.startApp
import com.evnovel.evnovel.waitFor
import java.io.File
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DiskFullSnackbarTest {
    /**
     * Kotlin runs initializers in declaration order, so the app and test WorkManager are set up
     * before the rule below is built.
     */
    init { startApp(); useTestWorkManager() }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Captured at construction, before the test swaps the holder, so restore() can put the real
     * context back.
     */
    private val context: Context = AndroidContextHolder.appContext

    @After
    fun restore() { AndroidContextHolder.appContext = context }

    @Test
    fun downloadThatDoesNotFitShowsASnackbarAndFails() {
        rule.completeOnboarding()
        rule.waitFor("Enchanted Forest")
        // A content directory with no usable space (it does not exist) stands for a full disk.
        AndroidContextHolder.appContext = object : ContextWrapper(context) {
            override fun getFilesDir() = File(context.filesDir, "full")
        }
        val koin = GlobalContext.get()
        // filterNotNull().first() waits until the catalog has the scene instead of taking an early
        // null.
        val scene = runBlocking { koin.get<ObserveDiscoverSceneByIdUseCase>()("enchanted-forest").filterNotNull().first() }
        runBlocking { koin.get<QueueContentForDownloadUseCase>().queueScenes(listOf(scene), DownloadSource.DISCOVER_SCENE_CARD) }
        // The download runs in the background, so this waits up to 60 seconds for the error text.
        rule.waitFor(DownloaderServiceError.DiskFull.message, 60_000)
        // single() requires exactly one queued item; check throws with the status it found
        // otherwise.
        val item = runBlocking { koin.get<ObserveQueuedDownloadsUseCase>()().first().single() }
        check(item.completionStatus == DownloadCompletionStatus.FAILED) { "status ${item.completionStatus}" }
    }
}
