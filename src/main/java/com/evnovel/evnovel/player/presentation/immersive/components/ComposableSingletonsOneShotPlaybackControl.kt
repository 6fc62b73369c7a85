/*
 * Holds three fixed composable lambdas, each rendering OneShotPlaybackControl for the same sample
 * effect with a play count of 2.0, sized to 120 dp, with click and delete callbacks that do
 * nothing. They differ only in the argument after modifier and in the loading and enabled flags,
 * so each lambda shows one state of the control.
 */
package com.evnovel.evnovel.player.presentation.immersive.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.player.domain.models.OneShotId
import com.evnovel.evnovel.player.presentation.models.PlayerUIOneShotEffect

/**
 * Leaves the parameter after modifier at its default, with the effect not loading and the control
 * enabled.
 */
internal val oneShotPlaybackControlFirst = @Composable {
            OneShotPlaybackControl(
                oneShotEffect =
                    PlayerUIOneShotEffect(
                        id = OneShotId("1"),
                        name = "Test Sound Effect",
                        iconUrl = "https://example.com/icon.png",
                        isPremium = false,
                        tapDurationSeconds = 2.0,
                    ),
                hasActiveEntitlement = true,
                onClick = {},
                onLockedClick = {},
                modifier = Modifier.size(120.dp),
            )
        }

/**
 * Matches the first lambda except that false is passed by position to the parameter after
 * modifier, which Kotlin accepts because every earlier named argument sits in its own position.
 */
internal val oneShotPlaybackControlSecond = @Composable {
            OneShotPlaybackControl(
                oneShotEffect =
                    PlayerUIOneShotEffect(
                        id = OneShotId("1"),
                        name = "Test Sound Effect",
                        iconUrl = "https://example.com/icon.png",
                        isPremium = false,
                        tapDurationSeconds = 2.0,
                    ),
                hasActiveEntitlement = true,
                onClick = {},
                onLockedClick = {},
                modifier = Modifier.size(120.dp),
                false,
            )
        }

/**
 * Pairs that false argument with a loading effect and a disabled control, the only lambda here
 * where isLoading is true.
 */
internal val oneShotPlaybackControlThird = @Composable {
            OneShotPlaybackControl(
                oneShotEffect =
                    PlayerUIOneShotEffect(
                        id = OneShotId("1"),
                        name = "Test Sound Effect",
                        iconUrl = "https://example.com/icon.png",
                        isPremium = true,
                        tapDurationSeconds = 2.0,
                    ),
                hasActiveEntitlement = false,
                onClick = {},
                onLockedClick = {},
                modifier = Modifier.size(120.dp),
                false,
            )
        }
