/*
 * Wraps a Material 3 Slider so that the value settles on one of the detent values that
 * detentValuesFor produces for the range and count. Dragging goes through onDetentValueChange,
 * which records the raw position and fires a haptic tick near a detent. Release goes through
 * onSnapRequest, which animates to the nearest detent. Arrow, page, Home and End keys jump by
 * detent index, and a pointer watcher closes out gestures whose end event never arrived. All paths
 * share rawValueState and a single snap Job, and any new drag, key or cleanup cancels the running
 * Job before it writes.
 */
package com.evnovel.evnovel.player.presentation.immersive.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.evnovel.evnovel.player.presentation.detentValuesFor
import com.evnovel.evnovel.ui.theme.EvnoVelTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Shows a slider that reports every intermediate value through onValueChange and reports the final
 * detent through onSnapFinish once a snap animation completes. onTouchStart and onTouchEnd bracket
 * drag interactions. numberOfDetents below 1 throws IllegalArgumentException from require.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetentSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float>,
    numberOfDetents: Int,
    onTouchStart: () -> Unit,
    onTouchEnd: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    animationSpec: AnimationSpec<Float> = tween(durationMillis = 300),
    onSnapFinish: ((Float) -> Unit)? = null
) {
    val hapticFeedback = LocalHapticFeedback.current
    
    val activeTickColor = SliderDefaults.colors().activeTickColor
    val inactiveTickColor = SliderDefaults.colors().inactiveTickColor
    val disabledActiveTickColor = SliderDefaults.colors().disabledActiveTickColor
    val disabledInactiveTickColor = SliderDefaults.colors().disabledInactiveTickColor
    // Index of the detent whose haptic zone the thumb is in, or -1 when it is outside every zone.
    // A tick fires only on a change to a new non-negative index.
    val lastIndexState = remember { mutableStateOf(-1) }
    
    require(numberOfDetents >= 1) { "Number of detents must be at least 1)" }
    
    val detents = remember(valueRange, numberOfDetents) {
        detentValuesFor(valueRange, numberOfDetents)
    }
    
    val coroutineScope = rememberCoroutineScope()
    // Distance from a detent within which a haptic tick fires: a seventh of the detent spacing
    val detentThreshold = remember(detents) {
        // With fewer than two detents the threshold is 0, and abs(...) < 0 is never true, so no
        // haptic fires. For example, with detents at 0 and 50 the threshold is 50 / 7 ≈ 7.14.
        if (detents.size < 2) 0f else (detents[1] - detents[0]) / 7f
    }
    
    // The component's own idea of the position, used as the start of snaps and for key navigation.
    // remember has no key, so later changes to value reach it only through the effect below.
    val rawValueState = remember { mutableFloatStateOf(value) }
    // Holds at most one running snap or key animation. Every launcher cancels the previous Job
    // before storing its own.
    val snapJobState = remember { mutableStateOf<Job?>(null) }
    // True between a DragInteraction.Start and its Stop or Cancel. While true, external value
    // updates are not copied into rawValueState.
    val isTouchingState = remember { mutableStateOf(false) }
    // Kept so that a press or drag whose end event never arrives can later be cancelled by
    // finalizeStrandedGesture.
    val activeDragStartState = remember { mutableStateOf<DragInteraction.Start?>(null) }
    val activePressState = remember { mutableStateOf<PressInteraction.Press?>(null) }
    // Passed to the Slider so its press and drag events reach the collector below.
    // finalizeStrandedGesture also emits Cancel events into it.
    val interactionSource = remember { MutableInteractionSource() }
    
    // Copies an external value into the raw position only when no drag and no snap is in progress,
    // so a parent update cannot pull the thumb away mid-gesture or mid-animation.
    LaunchedEffect(value) {
        if (!readIsTouching(isTouchingState) && readSnapJob(snapJobState)?.isActive != true) {
            writeRawValue(rawValueState, value)
        }
    }
    
    // Mirrors the Slider's interactions into local state. Only drag events toggle isTouching and
    // the touch callbacks. A press on its own only records or clears activePressState.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> writeActivePress(activePressState, interaction)
                is PressInteraction.Release -> writeActivePress(activePressState, null)
                is PressInteraction.Cancel -> writeActivePress(activePressState, null)
                is DragInteraction.Start -> {
                    writeActiveDragStart(activeDragStartState, interaction)
                    writeIsTouching(isTouchingState, true)
                    onTouchStart()
                }
                is DragInteraction.Stop -> {
                    writeActiveDragStart(activeDragStartState, null)
                    writeIsTouching(isTouchingState, false)
                    onTouchEnd()
                }
                is DragInteraction.Cancel -> {
                    writeActiveDragStart(activeDragStartState, null)
                    writeIsTouching(isTouchingState, false)
                    onTouchEnd()
                }
            }
        }
    }
    
    val actualModifier = modifier
        .fillMaxWidth()
        .onPreviewKeyEvent { event ->
            if (!enabled) return@onPreviewKeyEvent false
            // The nearest detent to the raw value. Because launchToDetentIndex writes the target
            // into rawValueState before animating, repeated key presses step from the last target
            // and not from the animated position.
            val currentIndex = currentDetentIndex(detents, rawValueState)
            // Keys that targetDetentIndexFor does not map return false, so the event continues to
            // other handlers.
            val next = targetDetentIndexFor(event.key, currentIndex, detents.lastIndex) ?: return@onPreviewKeyEvent false
            launchToDetentIndex(
                detents = detents,
                scope = coroutineScope,
                state = rawValueState,
                snapJobState = snapJobState,
                spec = animationSpec,
                onValueChange = onValueChange,
                onSnapFinish = onSnapFinish,
                index = next
            )
            // Consumes the key even when the index is clamped and nothing moves, for example Right
            // at the last detent.
            true
        }
        .pointerInput(enabled, detents, valueRange, animationSpec, onValueChange, onTouchEnd, onSnapFinish) {
            // Restarts whenever the detents, range, callbacks, spec or enabled flag change, so it
            // always works with the current ones. A disabled slider gets no watcher.
            if (!enabled) return@pointerInput
            pointerHandlerFor(
                detents = detents,
                rawValueState = rawValueState,
                snapJobState = snapJobState,
                onTouchEnd = onTouchEnd,
                scope = coroutineScope,
                interactionSource = interactionSource,
                activeDragStartState = activeDragStartState,
                activePressState = activePressState,
                isTouchingState = isTouchingState,
                valueRange = valueRange,
                spec = animationSpec,
                onValueChange = onValueChange,
                onSnapFinish = onSnapFinish
            )
        }
    
    // Remembered with its inputs as keys so that the Slider gets a stable lambda until one of them
    // changes.
    val handleValueChange = remember(
        detents,
        hapticFeedback,
        onValueChange,
        snapJobState,
        rawValueState,
        detentThreshold,
        lastIndexState
    ) {
        { newValue: Float ->
            onDetentValueChange(
                detents = detents,
                hapticFeedback = hapticFeedback,
                onValueChange = onValueChange,
                snapJobState = snapJobState,
                rawValueState = rawValueState,
                detentThreshold = detentThreshold,
                lastIndexState = lastIndexState,
                newValue = newValue
            )
        }
    }
    // Runs on onValueChangeFinished, that is, when a drag or tap on the Slider ends.
    val handleSnapRequest = remember(coroutineScope, detents, valueRange, animationSpec, onValueChange, onSnapFinish) {
        {
            onSnapRequest(
                scope = coroutineScope,
                snapJobState = snapJobState,
                detents = detents,
                valueRange = valueRange,
                rawValueState = rawValueState,
                spec = animationSpec,
                onValueChange = onValueChange,
                onSnapFinish = onSnapFinish
            )
        }
    }
    
    // The Slider shows the caller's value, which follows onValueChange. rawValueState only drives
    // snapping and key steps. This material3 version takes the value through a SliderState.
    val state = remember(valueRange) { SliderState(value, 0, valueRange) }
    state.value = value
    Slider(
        state = state,
        onValueChange = handleValueChange,
        onValueChangeFinished = handleSnapRequest,
        modifier = actualModifier,
        enabled = enabled,
        interactionSource = interactionSource,
        track = { sliderState ->
            // Default Material 3 track
            SliderDefaults.Track(
                sliderState = sliderState,
                enabled = enabled
            )

            // Stop indicators for the detents, drawn on top of the track
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp) 
            ) {
                // For 3 detents stepsToTickFractions gives 0, 0.25, 0.5, 0.75 and 1.
                // drawStopIndicators never draws the last one.
                drawStopIndicators(
                    state = sliderState,
                    tickFractions = stepsToTickFractions(numberOfDetents),
                    inactiveTickColor = if (enabled) inactiveTickColor else disabledInactiveTickColor,
                    activeTickColor = if (enabled) activeTickColor else disabledActiveTickColor
                )
            }
        }
    )
}

/**
 * Preview with three detents over 0..100, holding the value in local state.
 */
@Composable
private fun DetentSliderPreview() {
    val valueRange = 0f..100f
    var value by remember { mutableFloatStateOf(50f) }
    EvnoVelTheme {
        DetentSlider(
            value = value,
            onValueChange = { newValue -> value = newValue },
            valueRange = valueRange,
            numberOfDetents = 3,
            onTouchStart = {},
            onTouchEnd = {}
        )
    }
}

/**
 * Same preview with the slider disabled, so the disabled tick colors are used.
 */
@Composable
private fun DetentSliderPreviewDisabled() {
    val valueRange = 0f..100f
    var value by remember { mutableFloatStateOf(50f) }
    EvnoVelTheme {
        DetentSlider(
            value = value,
            onValueChange = { newValue -> value = newValue },
            valueRange = valueRange,
            numberOfDetents = 3,
            onTouchStart = {},
            onTouchEnd = {},
            enabled = false
        )
    }
}

/**
 * Largest distance from the nearest detent that isStranded still treats as resting on it. A raw
 * value of 49.995 with a detent at 50 counts as on the detent.
 */
private const val DETENT_EPSILON = 0.01f

/**
 * Plain read and write helpers for the shared states. All state access in this file goes through
 * them.
 */
private fun readLastIndex(state: MutableState<Int>) = state.value

private fun writeLastIndex(state: MutableState<Int>, value: Int) {
    state.value = value
}

private fun readRawValue(state: MutableFloatState) = state.floatValue

private fun writeRawValue(state: MutableFloatState, value: Float) {
    state.floatValue = value
}

private fun readSnapJob(state: MutableState<Job?>) = state.value

private fun writeSnapJob(state: MutableState<Job?>, value: Job?) {
    state.value = value
}

private fun readIsTouching(state: MutableState<Boolean>) = state.value

private fun writeIsTouching(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readActiveDragStart(state: MutableState<DragInteraction.Start?>) = state.value

private fun writeActiveDragStart(state: MutableState<DragInteraction.Start?>, value: DragInteraction.Start?) {
    state.value = value
}

private fun readActivePress(state: MutableState<PressInteraction.Press?>) = state.value

private fun writeActivePress(state: MutableState<PressInteraction.Press?>, value: PressInteraction.Press?) {
    state.value = value
}

/**
 * Animates from start to target, calling onValueChange on every frame. Then it stores target as
 * the raw value and reports it to onSnapFinish. If the Job is cancelled, animateTo throws
 * CancellationException and none of the steps after it run.
 */
private suspend fun animateToDetent(
    spec: AnimationSpec<Float>,
    onValueChange: (Float) -> Unit,
    onSnapFinish: ((Float) -> Unit)?,
    state: MutableFloatState,
    start: Float,
    target: Float
) {
    var sawTarget = false
    val animatable = Animatable(start)
    animatable.animateTo(
        targetValue = target,
        animationSpec = spec
    ) {
        onValueChange(value)
        if (value == target) {
            sawTarget = true
        }
    }
    // The last frame may not be exactly equal to target, so the exact target is sent once more to
    // make the caller end on the detent.
    if (!sawTarget) {
        onValueChange(target)
    }
    writeRawValue(state, target)
    onSnapFinish?.invoke(target)
}

/**
 * Snaps from the current raw value. Example: raw 40 with detents 0, 50 and 100 gives a target of
 * 50.
 */
private suspend fun snapToNearestDetent(
    detents: List<Float>,
    valueRange: ClosedFloatingPointRange<Float>,
    state: MutableFloatState,
    spec: AnimationSpec<Float>,
    onValueChange: (Float) -> Unit,
    onSnapFinish: ((Float) -> Unit)?
) {
    val startValue = readRawValue(state)
    // An empty detent list falls back to the start of the range.
    val target = detents.minByOrNull { abs(it - startValue) } ?: valueRange.start
    animateToDetent(
        spec = spec,
        onValueChange = onValueChange,
        onSnapFinish = onSnapFinish,
        state = state,
        start = startValue,
        target = target
    )
}

/**
 * Moves to the detent at index with animation, replacing any running snap.
 */
private fun launchToDetentIndex(
    detents: List<Float>,
    scope: CoroutineScope,
    state: MutableFloatState,
    snapJobState: MutableState<Job?>,
    spec: AnimationSpec<Float>,
    onValueChange: (Float) -> Unit,
    onSnapFinish: ((Float) -> Unit)?,
    index: Int
) {
    // The index is clamped, so currentIndex ± 1 past either end stays on the first or last detent.
    val target = detents[index.coerceIn(detents.indices)]
    val current = readRawValue(state)
    // Nothing is launched when the thumb already rests on the target and no animation is running.
    if (target == current && readSnapJob(snapJobState)?.isActive != true) return
    // Written before the animation starts so that the next key press computes its index from this
    // target.
    writeRawValue(state, target)
    readSnapJob(snapJobState)?.cancel()
    writeSnapJob(
        snapJobState,
        scope.launch {
            animateToDetent(
                spec = spec,
                onValueChange = onValueChange,
                onSnapFinish = onSnapFinish,
                state = state,
                start = current,
                target = target
            )
        }
    )
}
/**
 * Ties resolve to the lower index, because minByOrNull keeps the first minimum. An empty list
 * gives 0.
 */
private fun currentDetentIndex(detents: List<Float>, state: MutableFloatState): Int {
    val value = readRawValue(state)
    return detents.indices.minByOrNull { index -> abs(detents[index] - value) } ?: 0
}

/**
 * Right, Up and PageUp all advance one detent, and Left, Down and PageDown go back one. Home and
 * End jump to the ends. Example: index 1 with PageDown gives 0.
 */
private fun targetDetentIndexFor(key: Key, currentIndex: Int, lastIndex: Int): Int? {
    return when {
        key == Key.DirectionRight || key == Key.DirectionUp || key == Key.PageUp -> currentIndex + 1
        key == Key.DirectionLeft || key == Key.DirectionDown || key == Key.PageDown -> currentIndex - 1
        key == Key.MoveHome -> 0
        key == Key.MoveEnd -> lastIndex
        else -> null
    }
}

/**
 * True when a press or drag is still recorded, or when nothing is animating and the raw value
 * rests more than DETENT_EPSILON from every detent.
 */
private fun isStranded(
    detents: List<Float>,
    dragStartState: MutableState<DragInteraction.Start?>,
    pressState: MutableState<PressInteraction.Press?>,
    rawValueState: MutableFloatState,
    snapJobState: MutableState<Job?>
): Boolean {
    val interactionActive = readActiveDragStart(dragStartState) != null || readActivePress(pressState) != null
    val rawValue = readRawValue(rawValueState)
    val nearestDetent = detents.minByOrNull { abs(it - rawValue) }
    val noSnapPending = readSnapJob(snapJobState)?.isActive != true
    // With no detents, nearestDetent is null and the position never counts as off a detent.
    val offDetent = nearestDetent != null && abs(rawValue - nearestDetent) > DETENT_EPSILON
    return interactionActive || (noSnapPending && offDetent)
}

/**
 * Ends the previous gesture by hand, then snaps to the nearest detent.
 */
private fun finalizeStrandedGesture(
    onTouchEnd: () -> Unit,
    scope: CoroutineScope,
    dragStartState: MutableState<DragInteraction.Start?>,
    pressState: MutableState<PressInteraction.Press?>,
    source: MutableInteractionSource,
    isTouchingState: MutableState<Boolean>,
    snapJobState: MutableState<Job?>,
    detents: List<Float>,
    valueRange: ClosedFloatingPointRange<Float>,
    rawValueState: MutableFloatState,
    spec: AnimationSpec<Float>,
    onValueChange: (Float) -> Unit,
    onSnapFinish: ((Float) -> Unit)?
) {
    val dragStart = readActiveDragStart(dragStartState)
    val press = readActivePress(pressState)
    // The states are cleared before the Cancel events are emitted, so the recorded interactions
    // are dropped even if an emit does not go through.
    writeActiveDragStart(dragStartState, null)
    writeActivePress(pressState, null)
    if (dragStart != null) {
        // Cancel events are emitted so that the Slider's interaction consumers see the earlier
        // Start or Press paired with an end.
        source.tryEmit(DragInteraction.Cancel(dragStart))
    }
    if (press != null) {
        source.tryEmit(PressInteraction.Cancel(press))
    }
    // onTouchEnd runs here only if a drag was still marked as touching with no recorded Start.
    // Otherwise the collector runs it on the emitted Cancel.
    if (dragStart == null && readIsTouching(isTouchingState)) {
        onTouchEnd()
        writeIsTouching(isTouchingState, false)
    }
    // The running snap is replaced, and the new snap starts from the current raw value.
    readSnapJob(snapJobState)?.cancel()
    writeSnapJob(
        snapJobState,
        scope.launch {
            snapToNearestDetent(
                detents = detents,
                valueRange = valueRange,
                state = rawValueState,
                spec = spec,
                onValueChange = onValueChange,
                onSnapFinish = onSnapFinish
            )
        }
    )
}

/**
 * Handles each value the Slider reports during a drag or tap.
 */
private fun onDetentValueChange(
    detents: List<Float>,
    hapticFeedback: HapticFeedback,
    onValueChange: (Float) -> Unit,
    snapJobState: MutableState<Job?>,
    rawValueState: MutableFloatState,
    detentThreshold: Float,
    lastIndexState: MutableState<Int>,
    newValue: Float
) {
    // A drag overrides any snap or key animation in flight.
    readSnapJob(snapJobState)?.cancel()
    writeRawValue(rawValueState, newValue)
    // Uses the first detent within the threshold. Example with detents 0, 50 and 100 and a
    // threshold of about 7.14: 45 gives index 1, 60 gives -1.
    val index = detents.indexOfFirst { abs(newValue - it) < detentThreshold }
    when {
        // A tick fires only when entering a detent's zone. Staying inside it, such as moving from
        // 45 to 47, gives no repeat.
        index != -1 && index != readLastIndex(lastIndexState) -> {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.GestureThresholdActivate)
            writeLastIndex(lastIndexState, index)
        }
        // Leaving every zone resets the index, so re-entering the same detent ticks again.
        index == -1 -> writeLastIndex(lastIndexState, -1)
    }
    onValueChange(newValue)
}

/**
 * Replaces any running animation with a snap to the detent nearest the raw value.
 */
private fun onSnapRequest(
    scope: CoroutineScope,
    snapJobState: MutableState<Job?>,
    detents: List<Float>,
    valueRange: ClosedFloatingPointRange<Float>,
    rawValueState: MutableFloatState,
    spec: AnimationSpec<Float>,
    onValueChange: (Float) -> Unit,
    onSnapFinish: ((Float) -> Unit)?
) {
    readSnapJob(snapJobState)?.cancel()
    writeSnapJob(
        snapJobState,
        scope.launch {
            snapToNearestDetent(
                detents = detents,
                valueRange = valueRange,
                state = rawValueState,
                spec = spec,
                onValueChange = onValueChange,
                onSnapFinish = onSnapFinish
            )
        }
    )
}

/**
 * Returns steps + 2 evenly spaced fractions from 0 to 1. Example: 2 gives 0, 1/3, 2/3 and 1.
 */
private fun stepsToTickFractions(steps: Int): FloatArray {
    // DetentSlider's require means its call always passes at least 1, so it never reaches this
    // branch.
    if (steps == 0) return floatArrayOf()
    return FloatArray(steps + 2) { index ->
        index / (steps + 1).toFloat()
    }
}

/**
 * Draws a dot for each tick fraction except the last, skipping dots near the thumb. Dots at or
 * before the thumb's fraction get activeTickColor, and dots after it get inactiveTickColor.
 */
private fun DrawScope.drawStopIndicators(
    state: SliderState,
    tickFractions: FloatArray,
    inactiveTickColor: Color,
    activeTickColor: Color,
    drawTick: DrawScope.(Offset, Color) -> Unit = { offset, color ->
        drawCircle(color, SliderDefaults.TickSize.toPx(), offset)
    }
) {
    val tickSize = SliderDefaults.TickSize.toPx()
    // The thumb's x position, taken across the full canvas width.
    val activeRangeStart = state.coercedValueAsFraction * size.width
    val sliderLeft = 0f
    val sliderRight = size.width
    // Tick positions are interpolated between an inset of two tick sizes on the left and one tick
    // size on the right.
    val sliderStart = Offset(sliderLeft + tickSize * 2, center.y)
    val sliderEnd = Offset(sliderRight - tickSize, center.y)
    val thumbRadius = 4.dp.toPx() / 2
    // Half of 4dp plus 6dp, that is 8dp on each side of the thumb in which no tick is drawn.
    val totalThumbSize = thumbRadius + 6.dp.toPx()
    
    // Ticks that would sit under the thumb are skipped
    val activeRange = activeRangeStart - totalThumbSize..activeRangeStart + totalThumbSize
    
    // The loop runs only for a non-empty array. The last fraction is always skipped.
    tickFractions.forEachIndexed { index, tickFraction ->
        val isEnd = index == tickFractions.size - 1
        if (!isEnd) {
            val offset = lerp(sliderStart.x, sliderEnd.x, tickFraction)
            val isPastThumb = tickFraction > state.coercedValueAsFraction
            if (!activeRange.contains(offset)) {
                drawTick(Offset(offset, center.y), if (isPastThumb) inactiveTickColor else activeTickColor)
            }
        }
    }
}

/**
 * Watches raw pointer events beside the Slider's own gesture handling. It consumes nothing, so the
 * Slider still receives every change. The loop never returns and ends only when pointerInput
 * cancels it.
 */
private suspend fun PointerInputScope.pointerHandlerFor(
    detents: List<Float>,
    rawValueState: MutableFloatState,
    snapJobState: MutableState<Job?>,
    onTouchEnd: () -> Unit,
    scope: CoroutineScope,
    interactionSource: MutableInteractionSource,
    activeDragStartState: MutableState<DragInteraction.Start?>,
    activePressState: MutableState<PressInteraction.Press?>,
    isTouchingState: MutableState<Boolean>,
    valueRange: ClosedFloatingPointRange<Float>,
    spec: AnimationSpec<Float>,
    onValueChange: (Float) -> Unit,
    onSnapFinish: ((Float) -> Unit)?,
) {
    awaitPointerEventScope {
        var down: PointerInputChange
        while (true) {
            val event = awaitPointerEvent()
            // Events with no pressed pointer, such as moves after lift or hover, are ignored.
            down = event.changes.firstOrNull { it.pressed } ?: continue
            // Only a fresh down counts. A pointer that was already pressed in the previous event
            // is still part of the current gesture.
            if (down.previousPressed) continue
            // A new touch arrived while the previous gesture was left unfinished: close it out
            if (isStranded(
                    detents = detents,
                    dragStartState = activeDragStartState,
                    pressState = activePressState,
                    rawValueState = rawValueState,
                    snapJobState = snapJobState
                )
            ) {
                finalizeStrandedGesture(
                    onTouchEnd = onTouchEnd,
                    scope = scope,
                    dragStartState = activeDragStartState,
                    pressState = activePressState,
                    source = interactionSource,
                    isTouchingState = isTouchingState,
                    snapJobState = snapJobState,
                    detents = detents,
                    valueRange = valueRange,
                    rawValueState = rawValueState,
                    spec = spec,
                    onValueChange = onValueChange,
                    onSnapFinish = onSnapFinish
                )
            }
        }
    }
}
