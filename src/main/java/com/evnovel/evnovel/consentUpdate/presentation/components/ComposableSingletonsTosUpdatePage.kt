package com.evnovel.evnovel.consentUpdate.presentation.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.consent_update_tos_body
import tortenix.composeapp.generated.resources.consent_update_tos_title

/** A singleton object that holds static instantiations of singleton compose objects */
internal object ComposableSingletonsTosUpdatePage {
  /** List item showing the centered, bold terms of service title. */
  internal val titleItem: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(Res.string.consent_update_tos_title),
      fontWeight = FontWeight.Bold,
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.headlineSmall,
    )
  }

  /** List item showing the centered terms of service body text. */
  @OptIn(ExperimentalMaterial3ExpressiveApi::class)
  internal val bodyItem: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(Res.string.consent_update_tos_body),
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.bodyMediumEmphasized,
    )
  }

  /** Composable content that renders nothing. */
  internal val emptyContent: @Composable () -> Unit = {
  }
}
