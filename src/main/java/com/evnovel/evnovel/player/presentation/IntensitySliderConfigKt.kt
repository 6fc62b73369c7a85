/*
 * Computes evenly spaced snap points for a slider and finds the point a raw value is closest to.
 * nearestDetentIndexFor rebuilds the point list on every call.
 */
@file:JvmName("IntensitySliderConfigKt")

package com.evnovel.evnovel.player.presentation

import kotlin.math.abs
import kotlin.ranges.ClosedFloatingPointRange

fun detentValuesFor(
    valueRange: ClosedFloatingPointRange<Float>,
    numberOfDetents: Int,
): List<Float> {
    val totalPoints = numberOfDetents + 2
    val start = valueRange.start
    // The detents plus both range ends leave numberOfDetents + 1 gaps. For 0..100 with 3 detents
    // the interval is 25, giving 0, 25, 50, 75, 100.
    val interval = (valueRange.endInclusive - start) / (numberOfDetents + 1)
    return List(totalPoints) { index -> start + (index * interval) }
}

// Returns the index of the detent nearest to a raw slider value.
fun nearestDetentIndexFor(
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    numberOfDetents: Int,
): Int {
    val values = detentValuesFor(valueRange, numberOfDetents)
    // A value of 60 gives index 2, because 50 is nearer than 75. On a tie such as 62.5,
    // minByOrNull keeps the lower index.
    return values.indices.minByOrNull { index -> abs(values[index] - value) } ?: 0
}
