/*
 * Resources: components inside EvnoVelTheme show texts read from the Compose resources (Res.string,
 * with a placeholder filled) and from Android R.string; formatFileSize and formatDateTime rules.
 */
package com.evnovel.evnovel.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.presentation.components.RemoveSceneDialog
import com.evnovel.evnovel.core.presentation.util.formatDateTime
import com.evnovel.evnovel.core.presentation.util.formatFileSize
import com.evnovel.evnovel.downloader.presentation.components.UpdateAlertDialog
import com.evnovel.evnovel.ui.theme.EvnoVelTheme
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_cancel
import tortenix.composeapp.generated.resources.common_dialog_title_remove_scene

/**
 * Renders the dialogs under the app theme in a Compose test rule and matches their visible text
 * against strings loaded through getString, then pins the JVM locale and time zone so the
 * formatters' output is fixed.
 */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun themedComponentsShowComposeAndAndroidStrings() {
        // A snapshot state read inside setContent, so flipping it later recomposes the same tree
        // from the remove dialog to the update dialog without a second setContent.
        var showUpdate by mutableStateOf(false)
        compose.setContent {
            EvnoVelTheme {
                if (showUpdate) UpdateAlertDialog(onDismissRequest = {}, onConfirmation = {})
                else RemoveSceneDialog(sceneName = "Tavern Night", onDismiss = {}, onConfirm = {})
            }
        }
        // The title is loaded the way the UI loads it, with the scene name as the argument; the
        // check below rejects text that still holds a format sign, which would mean the
        // placeholder was left unfilled.
        val title = runBlocking { getString(Res.string.common_dialog_title_remove_scene, "Tavern Night") }
        assertTrue(title, "Tavern Night" in title && "%" !in title)
        compose.onNodeWithText(title).assertExists()
        compose.onNodeWithText(runBlocking { getString(Res.string.common_cancel) }).assertExists()
        // The change is picked up before the next lookup, since the node finders wait for the
        // composition to settle; the two literals below are English text matched as they stand.
        showUpdate = true
        compose.onNodeWithText("Update available").assertExists()
        compose.onNodeWithText("Later").assertExists()
    }

    @Test
    fun fileSizesAndDatesFormat() {
        // The old defaults are saved and put back in finally, because Locale and TimeZone defaults
        // are process-wide and would otherwise leak into later tests.
        val (locale, zone) = Locale.getDefault() to TimeZone.getDefault()
        Locale.setDefault(Locale.US)
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
        // 1023 stays in bytes and 1024 is the first value shown as 1.0 KB; 1536 KiB gives 1.5 MB,
        // so each unit steps by 1024 and keeps one decimal.
        assertEquals("1023 B", formatFileSize(1023))
        assertEquals("1.0 KB", formatFileSize(1024))
        assertEquals("1.5 MB", formatFileSize(1536L * 1024))
        assertEquals("2.0 GB", formatFileSize(2L * 1024 * 1024 * 1024))
        // The instant is shown in the device's zone: 23:30 at -05:00 is the next day in UTC.
        assertEquals(Result.Success("Jan 6, 2026"), formatDateTime("2026-01-05T23:30:00-05:00"))
        // Text that does not parse as a timestamp yields an Error result rather than an exception.
        assertEquals(Result.Error(DataError.Local.INVALID_METADATA), formatDateTime("yesterday"))
        } finally {
            Locale.setDefault(locale)
            TimeZone.setDefault(zone)
        }
    }
}
