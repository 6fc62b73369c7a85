/*
 * Sets the intensity slider range to 0 to 100, with three detents between the two ends.
 */
package com.evnovel.evnovel.player.presentation

data object IntensitySliderConfig {
    private const val RANGE_END = 100f
    const val NUMBER_OF_DETENTS = 3
    val VALUE_RANGE = 0f..RANGE_END
}
