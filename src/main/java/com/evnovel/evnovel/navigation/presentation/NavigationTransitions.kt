/*
 * Transition metadata that navigation entries attach to their keys (a fade for the top-level tabs,
 * a horizontal slide for pushed pages, a vertical slide for the full-screen player), and a runner
 * that lets a screen navigate only once.
 */
package com.evnovel.evnovel.navigation.presentation

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation3.ui.NavDisplay

/** Cross-fade on push and pop. */
fun fadeMetadata(): Map<String, Any> = transitions(
    push = { fadeIn() togetherWith fadeOut() },
    pop = { fadeIn() togetherWith fadeOut() },
)

/** New page slides in from the end; popping slides it back out. */
fun horizontalSlideMetadata(): Map<String, Any> = transitions(
    push = { slideInHorizontally { it } togetherWith slideOutHorizontally { -it / 3 } },
    pop = { slideInHorizontally { -it / 3 } togetherWith slideOutHorizontally { it } },
)

/** Page rises from the bottom over the current one; popping lowers it again. */
fun verticalSlideMetadata(): Map<String, Any> = transitions(
    push = { slideInVertically { it } togetherWith fadeOut() },
    pop = { fadeIn() togetherWith slideOutVertically { it } },
)

private fun transitions(push: () -> ContentTransform, pop: () -> ContentTransform): Map<String, Any> =
    NavDisplay.transitionSpec { push() } +
        NavDisplay.popTransitionSpec { pop() } +
        NavDisplay.predictivePopTransitionSpec { _ -> pop() }

/**
 * Returns a runner that performs only the first navigation handed to it while the screen stays
 * composed, so a double tap or a repeated effect cannot navigate twice.
 */
@Composable
fun rememberSingleNavigationRunner(): (() -> Unit) -> Unit {
    val navigated = remember { booleanArrayOf(false) }
    return remember {
        { navigate ->
            if (!navigated[0]) {
                navigated[0] = true
                navigate()
            }
        }
    }
}
