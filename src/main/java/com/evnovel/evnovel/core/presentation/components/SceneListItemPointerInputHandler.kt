/*
 * Turns raw pointer input on a scene list item into three behaviours: a long press opens a
 * dropdown menu at the touch point, a tap runs the details callback, and every press is mirrored
 * into an interaction source as Press and Release, so press indication appears. The results go
 * into MutableState objects owned by the caller, which reads the offset and visibility to place
 * and show its menu. While the tutorial flag is set, long presses do nothing, but taps still
 * navigate and presses are still reported.
 */
package com.evnovel.evnovel.core.presentation.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/**
 * A handler for processing pointer input events within a scene list item,
 * facilitating interactions such as long press for showing a context menu,
 * tap interactions to navigate to details, and press/release tracking.
 *
 * @property isTutorialActive a flag indicating whether the tutorial is currently active.
 * @property haptics the haptic feedback provider for simulating touch feedback.
 * @property pressOffsetState a mutable state for storing the press offset of the long press action.
 * @property dropdownMenuVisibilityState a mutable state indicating the visibility of the dropdown menu.
 * @property interactionSource ([MutableInteractionSource]) to emit press interactions.
 * @property onGoToDetailsClick invoked when the user taps on the item to view its details.
 */
internal class SceneListItemPointerInputHandler(
    private val isTutorialActive: Boolean,
    private val haptics: HapticFeedback,
    private val pressOffsetState: MutableState<DpOffset>,
    private val dropdownMenuVisibilityState: MutableState<Boolean>,
    private val interactionSource: MutableInteractionSource,
    private val onGoToDetailsClick: () -> Unit,
) : PointerInputEventHandler {

    /**
     * Running inside PointerInputScope is what lets toDp convert the pixel offset using the
     * current density.
     */
    override suspend fun PointerInputScope.invoke() {
        // For each gesture, onPress runs first on pointer down; afterwards either onLongPress
        // fires, if the pointer is held past the long-press timeout, or onTap fires, never both.
        detectTapGestures(
            onLongPress = { offset ->
                if (!isTutorialActive) {
                    // Haptic feedback only accompanies an actual menu opening, so it is skipped
                    // during the tutorial.
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                    // Only the horizontal touch position is kept, converted from px to dp (300 px
                    // at density 2 gives 150 dp); y is fixed at 0 so the menu aligns vertically
                    // with the item.
                    pressOffsetState.value = DpOffset(
                        x = offset.x.toDp(),
                        y = 0.dp
                    )
                    // This handler only sets visibility to true; closing the menu is left to the
                    // state's owner.
                    dropdownMenuVisibilityState.value = true
                }
            },
            onPress = { offset ->
                val press = PressInteraction.Press(offset)
                interactionSource.emit(press)
                tryAwaitRelease()
                interactionSource.emit(PressInteraction.Release(press))
            },
            onTap = {
                onGoToDetailsClick()
            }
        )
    }
}
