/*
 * The program's start on this machine (README: mvn -Pstart verify): starts the stub backend, then
 * launches MainActivity as Android would, under Robolectric, the host here (with the host's part of
 * the process start, startManifestProviders). It prints the texts of the first screen and saves a
 * screenshot to target/start/first-screen.png. Not part of the tests.
 */
package com.evnovel.evnovel.start

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import backend.StubBackend
import com.evnovel.evnovel.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MainActivityLauncher {
    init {
        StubBackend.start()
        startManifestProviders()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun launch() {
        rule.mainClock.advanceTimeBy(3_000)
        rule.waitForIdle()
        val texts = rule.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }
                .flatten()
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
                .toList()
        }
        println("First screen texts:")
        texts.forEach { println("  $it") }
        val out = File("target/start/first-screen.png").apply { parentFile.mkdirs() }
        out.outputStream().use {
            rule.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        println("Screenshot: ${out.absolutePath}")
    }
}
