/*
 * Provides the reset-password dialog's email field label and its two button labels as stored
 * composable lambdas, each showing a localized string from Res.
 */
package com.evnovel.evnovel.profile.presentation.emailAccount.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_button_cancel
import tortenix.composeapp.generated.resources.common_button_confirm
import tortenix.composeapp.generated.resources.profile_field_label_enter_email

internal object ComposableSingletonsResetPasswordDialogKt {

internal val emailLabel: @Composable () -> Unit = @Composable {
  Text(stringResource(Res.string.profile_field_label_enter_email))
}

/**
 * The color is read from MaterialTheme during composition, so cancel takes the enclosing theme's
 * error color. Confirm, below, takes its primary color.
 */
internal val cancelButtonLabel: @Composable RowScope.() -> Unit = @Composable {
  Text(
      text = stringResource(Res.string.common_button_cancel),
      color = MaterialTheme.colorScheme.error
  )
}

/**
 * The colour difference is the only thing that sets these two button labels apart from the plain
 * labels in the other files.
 */
internal val confirmButtonLabel: @Composable RowScope.() -> Unit = @Composable {
  Text(
      text = stringResource(Res.string.common_button_confirm),
      color = MaterialTheme.colorScheme.primary
  )
}
}
