package com.evnovel.evnovel.soundEngine.domain.cozy

/** Intensity band — selects which pattern pool is used for the current roll. */
enum class CozyIntensityBand { LOW, HIGH }
