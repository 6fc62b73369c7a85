/*
 * Code redemption screen: a blank code cannot be sent; a code typed by a signed-in user goes
 * to the stub backend, which refuses it, and the screen shows the refusal.
 */
package com.evnovel.evnovel.profile

import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.evnovel.evnovel.auth.domain.useCase.CreateUserUseCase
import com.evnovel.evnovel.auth.domain.useCase.LogOutUseCase
import com.evnovel.evnovel.startApp
import com.evnovel.evnovel.subscription.runIdling
import com.evnovel.evnovel.codeRedemption.domain.CodeRedemptionError
import com.evnovel.evnovel.profile.presentation.codeRedemption.CodeRedemptionScreen
import com.evnovel.evnovel.profile.presentation.codeRedemption.CodeRedemptionViewModel
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.code_redemption_button_redeem
import tortenix.composeapp.generated.resources.code_redemption_error_not_found

/**
 * Runs under Robolectric with a fixed screen of 411 by 891 dp at xxhdpi.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CodeRedemptionScreenTest {
    /**
     * The compose rule hosts the screen and runs its semantics queries.
     */
    @get:Rule
    val rule = createComposeRule()

    /** Waits while running the main looper, where the view models' coroutines resume. */
    private fun until(condition: () -> Boolean) = rule.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    @Test
    fun refusedCodeShowsTheRefusal() {
        // Starts the app so that Koin and the stub backend are available.
        startApp()
        val koin = GlobalContext.get()
        // Logs out, then signs up with a random 8-character address so that reruns never hit an
        // address already in use.
        runIdling { koin.get<LogOutUseCase>()() }
        runIdling { koin.get<CreateUserUseCase>()("c${UUID.randomUUID().toString().take(8)}@example.com", "secret123") }
        val vm = koin.get<CodeRedemptionViewModel>()
        // The view model is passed in rather than created by the screen, so the test can read its
        // state afterwards.
        rule.setContent { CodeRedemptionScreen(onDone = {}, viewModel = vm) }
        // The button label is read from the string resources, so the lookup follows whatever text
        // the resources hold.
        val redeem = runBlocking { getString(Res.string.code_redemption_button_redeem) }
        // With the code field blank, the redeem button is disabled.
        rule.onNodeWithText(redeem).assertIsNotEnabled()
        // The screen's only text field receives the code.
        rule.onNode(hasSetTextAction()).performTextInput("WINTER-2026")
        rule.onNodeWithText(redeem).assertIsEnabled().performClick()
        val refusal = runBlocking { getString(Res.string.code_redemption_error_not_found) }
        // The unmerged tree is searched so the refusal text is found even when it sits inside a
        // merged node; the wait fails after 30 seconds.
        until { rule.onAllNodes(hasText(refusal), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        // The refusal is also recorded in the view model's state as NOT_FOUND.
        assertEquals(CodeRedemptionError.NOT_FOUND, vm.state.value.error)
    }
}
