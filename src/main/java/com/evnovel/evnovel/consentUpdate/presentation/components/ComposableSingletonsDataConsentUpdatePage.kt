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
import tortenix.composeapp.generated.resources.consent_update_data_consent_body
import tortenix.composeapp.generated.resources.consent_update_data_consent_title

/** A singleton object that holds static instantiations of singleton compose objects */
internal object ComposableSingletonsDataConsentUpdatePage {
  /** List item showing the centered, bold data consent title. */
  internal val titleItem: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(Res.string.consent_update_data_consent_title),
      fontWeight = FontWeight.Bold,
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.headlineSmall,
    )
  }

  /** List item showing the centered data consent body text. */
  @OptIn(ExperimentalMaterial3ExpressiveApi::class)
  internal val bodyItem: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(Res.string.consent_update_data_consent_body),
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.bodyMediumEmphasized,
    )
  }
}
