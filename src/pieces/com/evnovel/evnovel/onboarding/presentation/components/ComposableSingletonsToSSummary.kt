/*
 * Provides reusable composable lambdas for a terms-of-service summary: an empty content block, a
 * 200dp illustration item and a bold centered title item for a lazy list, plus a block that keeps
 * checkbox and scrolled-to-bottom flags in remembered state and hands them with their setters to
 * ToSSummary. The item lambdas use a LazyItemScope receiver, so they can only run inside a lazy
 * list's item content.
 */
@file:Suppress(
    "PropertyName",
    "FunctionName"
)

package com.evnovel.evnovel.onboarding.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.onboarding_2_TOS_Summary
import tortenix.composeapp.generated.resources.onboarding_tos_title

/**
 * Each value is built once when the object initializes, so every caller shares the same lambda
 * instance across recompositions.
 */
internal object `ComposableSingletons$ToSSummaryKt` {
  /**
   * Invoking this emits no UI.
   */
  internal val `lambda$212608627`: @Composable () -> Unit = {
  }

  /**
   * A null content description gives the image no accessibility label.
   */
  internal val `lambda$749853406`: @Composable LazyItemScope.() -> Unit = {
    Image(painterResource(Res.drawable.onboarding_2_TOS_Summary), null, Modifier.height(
          200.dp))
  }

  /**
   * The explicit bold weight overrides the weight from headlineSmall.
   */
  internal val `lambda$1699588551`: @Composable LazyItemScope.() -> Unit = {
    Text(
      stringResource(Res.string.onboarding_tos_title),
      fontWeight = FontWeight.Bold,
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.headlineSmall
    )
  }

  // Summary with local state backing the checkbox and scrolled-to-bottom flags
  internal val `lambda$_741076966`: @Composable () -> Unit = {
    var isAcceptedCheckBoxChecked by remember { mutableStateOf(false) }
    var isScrolledToTheBottom by remember { mutableStateOf(false) }
    ToSSummary(isAcceptedCheckBoxChecked, { accepted -> isAcceptedCheckBoxChecked = accepted }, isScrolledToTheBottom, { scrolledToTheBottom -> isScrolledToTheBottom = scrolledToTheBottom }, {  }, {  }, {  }, false)
  }
}
