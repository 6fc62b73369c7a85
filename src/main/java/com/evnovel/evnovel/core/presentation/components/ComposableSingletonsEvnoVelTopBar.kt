/*
 * Holds ready-made composable content for the top bar: a logo-and-title row, a label, an empty
 * block, a small badge, notification and search icons, and three top-bar configurations. Each
 * piece is kept in a private val and handed out by an internal getter, so every call returns the
 * same stored lambda instead of building a new one. There is no shared mutable state and no
 * required call order. The lambdas only read theme values and resources when they are composed.
 */
package com.evnovel.evnovel.core.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.ui.theme.brookshireFontFamily
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_button_search
import tortenix.composeapp.generated.resources.common_label_open_worlds
import tortenix.composeapp.generated.resources.common_title_pocket_bard
import tortenix.composeapp.generated.resources.pb_icon

internal object ComposableSingletonsEvnoVelTopBarKt {
  private val lambda664540891: @Composable () -> Unit = {
    Row(
      modifier =  Modifier,
      horizontalArrangement =  Arrangement.Start,
      verticalAlignment =  Alignment.CenterVertically,
    ) {
      // The image height is fixed at 36dp and its width follows the drawable. contentDescription
      // is null, so accessibility services give the logo no label, and the title text beside it
      // carries the name.
      Image(painter
         = painterResource(Res.drawable.pb_icon), contentDescription
         = null, modifier =
          Modifier.height(36.dp)
      )
      Spacer(modifier =  Modifier.width(6.dp))
      // The title is held to one line with an ellipsis, so a long localized title is cut off
      // rather than wrapping and making the row taller. copy swaps in only the font family and
      // keeps headlineMedium's other text settings.
      Text(text
         = stringResource(Res.string.common_title_pocket_bard), style
         = MaterialTheme.typography.headlineMedium.copy(fontFamily
         = brookshireFontFamily()), color
         = MaterialTheme.colorScheme.onSurface, overflow
         = TextOverflow.Ellipsis, maxLines
         = 1,
      )
    }
  }

  private val lambda894218761: @Composable () -> Unit = {
    Text(text
       = stringResource(Res.string.common_label_open_worlds))
  }

  // Empty content
  private val lambda1284087388: @Composable () -> Unit = {
  }

  /**
   * The receiver is BoxScope, so this block can only run where a BoxScope is supplied. The Badge
   * is sized to a plain 6dp dot with no content inside it.
   */
  private val lambda810701428: @Composable BoxScope.() -> Unit = {
    Badge(modifier =
        Modifier.size(6.dp)
    )
  }

  /**
   * The notification icon has no content description. The search icon below gets a localized one
   * from resources.
   */
  private val lambda1284827587: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Outlined.Notifications,
      contentDescription = null,
    )
  }

  private val lambda1954911179: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Search,
      contentDescription = stringResource(Res.string.
          common_button_search),
    )
  }

  // Preview variants of the top bar; the remaining parameters keep their defaults
  private val lambda339405928: @Composable () -> Unit = {
    EvnoVelTopBar(
      false,
      false,
      {},
      0,
      0f,
      {},
      0,
      {},
      {},
      false,
      false,
      {},
      {},
      false,
    )
  }

  /**
   * This differs from the first configuration in the seventh argument (1 instead of 0) and the
   * eleventh (true instead of false). It also passes two more false arguments, where the other
   * configurations keep defaults.
   */
  private val lambda669396377: @Composable () -> Unit = {
    EvnoVelTopBar(
      false,
      false,
      {},
      0,
      0f,
      {},
      1,
      {},
      {},
      false,
      true,
      {},
      {},
      false,
      false,
      false,
    )
  }

  /**
   * This matches the first configuration except for the first argument (true) and the seventh (1).
   */
  private val lambda1560722822: @Composable () -> Unit = {
    EvnoVelTopBar(
      true,
      false,
      {},
      0,
      0f,
      {},
      1,
      {},
      {},
      false,
      false,
      {},
      {},
      false,
    )
  }

  /**
   * The getter returns the stored val, so repeated calls yield the identical lambda object and a
   * composable that receives it sees an unchanged parameter.
   */
  internal fun getLambda1284087388(): @Composable () -> Unit {
    return lambda1284087388
  }

  internal fun getLambda810701428(): @Composable BoxScope.() -> Unit {
    return lambda810701428
  }

  internal fun getLambda1284827587(): @Composable () -> Unit {
    return lambda1284827587
  }

  internal fun getLambda1954911179(): @Composable () -> Unit {
    return lambda1954911179
  }

  internal fun getLambda339405928(): @Composable () -> Unit {
    return lambda339405928
  }

  internal fun getLambda669396377(): @Composable () -> Unit {
    return lambda669396377
  }

  internal fun getLambda894218761(): @Composable () -> Unit {
    return lambda894218761
  }

  internal fun getLambda664540891(): @Composable () -> Unit {
    return lambda664540891
  }

  internal fun getLambda1560722822(): @Composable () -> Unit {
    return lambda1560722822
  }
}
