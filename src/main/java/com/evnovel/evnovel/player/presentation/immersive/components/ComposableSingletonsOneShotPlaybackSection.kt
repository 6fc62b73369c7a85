/*
 * Supplies a fixed row-scoped composable that shows the manage-button label, looked up as a
 * localized string through Compose resources.
 */
package com.evnovel.evnovel.player.presentation.immersive.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.player_button_manage

/**
 * The RowScope receiver lets this lambda go wherever row-scoped content is expected.
 */
internal val oneShotPlaybackSectionManageButton: @Composable RowScope.() -> Unit =
        {
            Text(stringResource(Res.string.player_button_manage))
        }
