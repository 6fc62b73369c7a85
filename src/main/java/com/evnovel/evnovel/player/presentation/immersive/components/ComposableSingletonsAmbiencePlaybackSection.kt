/*
 * Holds two fixed composable lambdas that each render one localized string through stringResource.
 * One is a button body with a RowScope receiver and the other is a text field label with a
 * TextFieldLabelScope receiver, so each fits a slot that expects that receiver.
 */
package com.evnovel.evnovel.player.presentation.immersive.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.player_button_manage
import tortenix.composeapp.generated.resources.player_label_variation

/**
 * As an object, each lambda is allocated once and every caller reuses the same instance.
 */
internal object ComposableSingletonsAmbiencePlaybackSection {

    // 1: @Composable RowScope.()->Unit
    val manageButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.player_button_manage))
    }

    // 2: @Composable TextFieldLabelScope.()->Unit
    val variationLabel: @Composable TextFieldLabelScope.() -> Unit = {
        Text(stringResource(Res.string.player_label_variation))
    }
}
