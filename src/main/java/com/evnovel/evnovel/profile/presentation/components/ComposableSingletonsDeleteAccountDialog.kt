/*
 * Provides the guard-field label and the button texts for an account-deletion dialog as top-level
 * composable lambdas. The label nests one stringResource call inside another. The guard word is
 * resolved first and then passed as the format argument of the label string, so the word and its
 * surrounding sentence are localized separately.
 */
package com.evnovel.evnovel.profile.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_button_cancel
import tortenix.composeapp.generated.resources.profile_button_delete_account
import tortenix.composeapp.generated.resources.profile_field_label_type
import tortenix.composeapp.generated.resources.profile_guard_delete

// Label asking the user to type the guard word before the account can be deleted
internal val deleteAccountGuardFieldLabel: @Composable () -> Unit = { 
Text(
  text = stringResource(
   Res.string.profile_field_label_type,
   stringResource(
    Res.string.profile_guard_delete
   )
  )
 )
}
/**
 * This is styled the same as the password dialog's cancel text: the shared common cancel string in
 * the theme's error color.
 */
internal val deleteAccountCancelButtonText: @Composable RowScope.() -> Unit = { 
Text(
  text = stringResource(
   Res.string.common_button_cancel
  ),
  color = MaterialTheme.colorScheme.error
 )
}
/**
 * Unlike the password dialog, confirm shows the delete-account string instead of a generic
 * confirm. It is still tinted primary, and its RowScope receiver lets it fill a button's content
 * slot.
 */
internal val deleteAccountConfirmButtonText: @Composable RowScope.() -> Unit = { 
Text(
  text = stringResource(
   Res.string.profile_button_delete_account
  ),
  color = MaterialTheme.colorScheme.primary
 )
}
