/*
 * Holds the text and icon content for a contact-support button as top-level composable lambdas.
 * Both read the same string resource, so the visible label and the icon's accessibility text
 * always match.
 */
package com.evnovel.evnovel.profile.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ContactSupport
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.profile_button_contact_support

/**
 * The empty Modifier adds no size, padding or behaviour of its own, so the host button controls
 * the layout.
 */
internal val contactSupportButtonText: @Composable () -> Unit = { 
Text(
  text = stringResource(
   Res.string.profile_button_contact_support
  ),
  modifier = Modifier
 )
}
/**
 * The label string is reused as contentDescription so screen readers announce the icon's purpose.
 * The auto-mirrored vector flips in right-to-left layouts.
 */
internal val contactSupportButtonIcon: @Composable () -> Unit = { 
Icon(
  imageVector = Icons.AutoMirrored.Outlined.ContactSupport,
  contentDescription = stringResource(
   Res.string.profile_button_contact_support
  )
 )
}
