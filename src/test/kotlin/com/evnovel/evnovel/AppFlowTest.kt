/*
 * Start-up and navigation from MainActivity against the stub backend: first screen (J01/J08).
 */
package com.evnovel.evnovel

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import backend.StubBackend
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppFlowTest {
    init { StubBackend.start() }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun freshStartShowsOnboarding() {
        rule.waitForIdle()
        println("TREE:\n" + rule.onRoot(useUnmergedTree = true).printToString(maxDepth = 30))
    }
}
