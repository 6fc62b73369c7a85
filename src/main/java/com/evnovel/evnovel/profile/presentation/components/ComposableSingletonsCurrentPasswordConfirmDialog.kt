/*
 * Supplies the field label and the two button texts for a dialog that asks for the current
 * password. Each is a top-level composable lambda that can be passed directly into a slot. Cancel
 * takes the theme's error color and confirm takes its primary color, both read from MaterialTheme
 * when the lambda composes.
 */
package com.evnovel.evnovel.profile.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_button_cancel
import tortenix.composeapp.generated.resources.common_button_confirm
import tortenix.composeapp.generated.resources.profile_field_label_confirm_password

/**
 * The TextFieldLabelScope receiver lets this lambda be handed straight to a Material 3 text
 * field's label slot.
 */
internal val currentPasswordFieldLabel: @Composable TextFieldLabelScope.() -> Unit = { 
Text(
  text = stringResource(
   Res.string.profile_field_label_confirm_password
  )
 )
}
/**
 * The RowScope receiver matches a Material 3 button's content slot, so this can be passed to a
 * button without wrapping.
 */
internal val currentPasswordCancelButtonText: @Composable RowScope.() -> Unit = { 
Text(
  text = stringResource(
   Res.string.common_button_cancel
  ),
  color = MaterialTheme.colorScheme.error
 )
}
/**
 * This uses the shared common confirm string rather than a dialog-specific one.
 */
internal val currentPasswordConfirmButtonText: @Composable RowScope.() -> Unit = { 
Text(
  text = stringResource(
   Res.string.common_button_confirm
  ),
  color = MaterialTheme.colorScheme.primary
 )
}
