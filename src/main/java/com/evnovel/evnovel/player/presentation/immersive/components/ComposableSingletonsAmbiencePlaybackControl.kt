/*
 * Holds four fixed composable samples that each build a PlayerUIAmbienceEffect from hard-coded
 * values and render AmbiencePlaybackControl with it at 380 by 88 dp. Each callback is an empty
 * lambda wrapped in remember, so the same instance survives recomposition. Between them the
 * samples cover the OFF, LEVEL_2 and LEVEL_3 levels, inactive and active effects, and allowed and
 * disallowed playback.
 */
package com.evnovel.evnovel.player.presentation.immersive.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.player.domain.models.AmbienceId
import com.evnovel.evnovel.player.domain.models.AmbiencePlaybackLevel
import com.evnovel.evnovel.player.presentation.models.PlayerUIAmbienceEffect

/**
 * Because this is an object, each lambda below is created once and every caller shares that
 * instance.
 */
internal object ComposableSingletonsAmbiencePlaybackControl {

    // 1: @Composable () -> Unit
    val alarmOff = @Composable {
        // Every sample reuses id "1" and the same icon URL; only title, isActive and playbackLevel
        // vary between them.
        val ambience = PlayerUIAmbienceEffect(
            id = AmbienceId("1"),
            isPremium = false,
            name = "Alarm",
            iconUrl = "https://assets.example/common/sfx/Alarm/Alarm-icon.svg",
            level = AmbiencePlaybackLevel.OFF
        )

        // No value follows modifier here, so the control's declared default for that trailing
        // parameter applies.
        AmbiencePlaybackControl(
            ambienceEffect = ambience,
            hasActiveEntitlement = true,
            onLevelChange = remember { { _ ->  } },
            onLockedClick = remember { { } },
            modifier = Modifier.size(width = 380.dp, height = 88.dp)
        )
    }

    // 2: @Composable () -> Unit
    val bigFireLevel2 = @Composable {
        // Pairs the "Big Fire" title with the same icon that the alarm samples use.
        val ambience = PlayerUIAmbienceEffect(
            id = AmbienceId("1"),
            isPremium = false,
            name = "Big Fire",
            iconUrl = "https://assets.example/common/sfx/Alarm/Alarm-icon.svg",
            level = AmbiencePlaybackLevel.LEVEL_2
        )

        AmbiencePlaybackControl(
            ambienceEffect = ambience,
            hasActiveEntitlement = true,
            onLevelChange = remember { { _ ->  } },
            onLockedClick = remember { { } },
            modifier = Modifier.size(width = 380.dp, height = 88.dp)
        )
    }

    // 3: @Composable () -> Unit
    val alarmLevel3 = @Composable {
        // LEVEL_3 on an inactive effect, which sets it apart from activeAlarmLevel3 below.
        val ambience = PlayerUIAmbienceEffect(
            id = AmbienceId("1"),
            isPremium = false,
            name = "Alarm",
            iconUrl = "https://assets.example/common/sfx/Alarm/Alarm-icon.svg",
            level = AmbiencePlaybackLevel.LEVEL_3
        )

        // The bare false fills whichever parameter is declared right after modifier, since
        // positional arguments bind by order.
        AmbiencePlaybackControl(
            ambienceEffect = ambience,
            hasActiveEntitlement = true,
            onLevelChange = remember { { _ ->  } },
            onLockedClick = remember { { } },
            modifier = Modifier.size(width = 380.dp, height = 88.dp),
            false
        )
    }

    // 4: @Composable () -> Unit
    val activeAlarmLevel3 = @Composable {
        // The only sample whose effect is active.
        val ambience = PlayerUIAmbienceEffect(
            id = AmbienceId("1"),
            isPremium = true,
            name = "Alarm",
            iconUrl = "https://assets.example/common/sfx/Alarm/Alarm-icon.svg",
            level = AmbiencePlaybackLevel.LEVEL_3
        )

        // Combines disallowed playback with an active effect and true for the trailing parameter,
        // a mix no other sample shows.
        AmbiencePlaybackControl(
            ambienceEffect = ambience,
            hasActiveEntitlement = false,
            onLevelChange = remember { { _ ->  } },
            onLockedClick = remember { { } },
            modifier = Modifier.size(width = 380.dp, height = 88.dp),
            true
        )
    }
}
