/*
 * Lets a signed-in user type an access code and redeem it; after success it shows how long the
 * granted access lasts and when it ends.
 */
package com.evnovel.evnovel.profile.presentation.codeRedemption

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.codeRedemption.domain.CodeRedemptionError
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tortenix.composeapp.generated.resources.*
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * One column shows either the entry form or the success summary, chosen by whether state.result is
 * null. Typing and redeeming reach the view model as intents, and the screen only renders the
 * state it gets back.
 */
@Composable
fun CodeRedemptionScreen(onDone: () -> Unit, viewModel: CodeRedemptionViewModel = koinViewModel()) {
    // The delegated read recomposes the column on every new state emission.
    val state by viewModel.state.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        val result = state.result
        if (result == null) {
            Text(stringResource(Res.string.code_redemption_title_redeem), style = MaterialTheme.typography.headlineSmall)
            Text(stringResource(Res.string.code_redemption_subtitle_enter_code))
            // The field shows state.code, so each keystroke goes through OnCodeChange and appears
            // only once the view model stores it. supportingText is null when there is no error,
            // which leaves that slot empty.
            OutlinedTextField(
                value = state.code,
                onValueChange = { viewModel.handleIntent(CodeRedemptionIntent.OnCodeChange(it)) },
                placeholder = { Text(stringResource(Res.string.code_redemption_placeholder_code)) },
                isError = state.error != null,
                supportingText = state.error?.let { { Text(stringResource(errorText(it))) } },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // The button is disabled while a redemption is processing, which blocks a second
            // submit. It is also disabled for blank input: for example, a code of three spaces
            // keeps it off.
            Button(
                onClick = { viewModel.handleIntent(CodeRedemptionIntent.Redeem) },
                enabled = !state.isProcessing && state.code.isNotBlank(),
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(Res.string.code_redemption_button_redeem)) }
        } else {
            Text(stringResource(Res.string.code_redemption_title_success), style = MaterialTheme.typography.headlineSmall)
            Text(stringResource(Res.string.code_redemption_subtitle_success))
            // A duration of exactly 1 uses the singular string. Any other value, for example 6, is
            // passed into the format string.
            Text(
                if (result.durationMonths == 1) stringResource(Res.string.code_redemption_label_duration_one_month)
                else stringResource(Res.string.code_redemption_label_duration_months_format, result.durationMonths),
            )
            // expiresAt is converted through epoch milliseconds to a java.time Instant and shown
            // in the device's time zone as a medium-style localized date, with the time dropped.
            // An expiry near midnight can therefore show different days in different zones.
            val expires = Instant.ofEpochMilli(result.expiresAt.toEpochMilliseconds()).atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
            // The localized label and the formatted date are joined with a single space.
            Text("${stringResource(Res.string.code_redemption_label_expires)} $expires")
            // Done only calls onDone and sends no intent to the view model.
            Button(onClick = onDone, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(Res.string.code_redemption_button_done))
            }
        }
    }
}

/**
 * Because this when is an expression over the enum, adding a new CodeRedemptionError constant
 * fails to compile until it is mapped to a string here.
 */
private fun errorText(error: CodeRedemptionError) = when (error) {
    CodeRedemptionError.ACCOUNT_REQUIRED -> Res.string.code_redemption_error_account_required
    CodeRedemptionError.NOT_FOUND -> Res.string.code_redemption_error_not_found
    CodeRedemptionError.ALREADY_REDEEMED -> Res.string.code_redemption_error_already_redeemed
    CodeRedemptionError.EXPIRED -> Res.string.code_redemption_error_expired
    CodeRedemptionError.REVOKED -> Res.string.code_redemption_error_revoked
    CodeRedemptionError.GRANT_FAILED -> Res.string.code_redemption_error_grant_failed
    CodeRedemptionError.NETWORK -> Res.string.code_redemption_error_network
    CodeRedemptionError.UNKNOWN -> Res.string.code_redemption_error_unknown
}
