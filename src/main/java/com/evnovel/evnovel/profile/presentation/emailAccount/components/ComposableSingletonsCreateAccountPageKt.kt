/*
 * Holds ready-made composable label lambdas for the account creation form. Each one resolves a
 * localized string from the generated Res resources while it composes and shows it in a Text. They
 * are stored as vals in one object, so each lambda is created once and the same instance can be
 * passed on every composition. The receiver types differ so that each lambda fits the slot type it
 * is handed to.
 */
package com.evnovel.evnovel.profile.presentation.emailAccount.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.profile_button_already_have_account
import tortenix.composeapp.generated.resources.profile_button_create_account
import tortenix.composeapp.generated.resources.profile_field_label_confirm_password
import tortenix.composeapp.generated.resources.profile_field_label_email_address
import tortenix.composeapp.generated.resources.profile_field_label_password

internal object ComposableSingletonsCreateAccountPageKt {

internal val emailLabel: @Composable () -> Unit = @Composable {
  Text(stringResource(Res.string.profile_field_label_email_address))
}

/**
 * Unlike emailLabel, this has a TextFieldLabelScope receiver, so it fits only a label slot that
 * supplies that scope. The body never uses the scope.
 */
internal val passwordLabel: @Composable TextFieldLabelScope.() -> Unit = @Composable {
  Text(stringResource(Res.string.profile_field_label_password))
}

internal val confirmPasswordLabel: @Composable TextFieldLabelScope.() -> Unit = @Composable {
  Text(stringResource(Res.string.profile_field_label_confirm_password))
}

/**
 * The RowScope receiver matches the content slot of Material 3 buttons, so both button labels can
 * be passed as button content unchanged.
 */
internal val createAccountButtonLabel: @Composable RowScope.() -> Unit = @Composable {
  Text(stringResource(Res.string.profile_button_create_account))
}

internal val alreadyHaveAccountButtonLabel: @Composable RowScope.() -> Unit = @Composable {
  Text(stringResource(Res.string.profile_button_already_have_account))
}
}
