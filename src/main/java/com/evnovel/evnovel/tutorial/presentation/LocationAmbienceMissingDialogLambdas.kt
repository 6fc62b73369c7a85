/*
 * Holds the OK button label for the location-ambience-missing dialog as a reusable composable,
 * localized and drawn in the primary color.
 */
package com.evnovel.evnovel.tutorial.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_button_ok

object LocationAmbienceMissingDialogLambdas {
    /**
     * The RowScope receiver lets this lambda go straight into a button's content slot.
     */
    val okButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(Res.string.common_button_ok), color = MaterialTheme.colorScheme.primary)
    }
}
