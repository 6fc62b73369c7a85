package com.evnovel.evnovel.auth.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Mail
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import org.jetbrains.compose.resources.Font
import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.profile_button_login_email
import tortenix.composeapp.generated.resources.roboto_medium

/**
 * Composable lambda singletons.
 */
object ComposableSingletons_AnonymousAuthEntry_mobileKt {
    // Content of the e-mail login button: mail icon followed by its label.
    internal val lambda_1750153272: @Composable RowScope.() -> Unit =
        {
            Icon(
                imageVector = Icons.Outlined.Mail,
                contentDescription = stringResource(Res.string.profile_button_login_email),
                modifier = Modifier.size(20.dp),
            )
            Spacer(
                modifier =
                    Modifier
                        .width(10.dp),
            )
            Text(
                text = stringResource(Res.string.profile_button_login_email),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(Res.font.roboto_medium)),
            )
        }
}
