/*
 * Turns each sound engine service error into a localized message and sends it to the view model's
 * effects as a long snackbar.
 */
package com.evnovel.evnovel

import androidx.compose.material3.SnackbarDuration

import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent
import com.evnovel.evnovel.soundEngine.domain.service.SoundEngineServiceError

import kotlinx.coroutines.flow.FlowCollector

import org.jetbrains.compose.resources.getString

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.sound_engine_service_message_bank_management_failed
import tortenix.composeapp.generated.resources.sound_engine_service_message_engine_error_state
import tortenix.composeapp.generated.resources.sound_engine_service_message_failed_initialization

/**
 * trySend does not suspend, so emit returns without waiting for the UI to receive the snackbar.
 */
internal class ServiceErrorCollector(
    private val viewModel: AppViewModel,
) : FlowCollector<SoundEngineServiceError> {
    /**
     * getString suspends while it reads the string resource, so each error's snackbar is sent only
     * once its text is loaded.
     */
    override suspend fun emit(error: SoundEngineServiceError) {
        // Map service error to UI message using string resources
        val message = when (error) {
            // The when is an expression, so it must cover every error; a new error type will not
            // compile until it gets a branch here.
            SoundEngineServiceError.InitializationFailed ->
                getString(Res.string.sound_engine_service_message_failed_initialization)
            SoundEngineServiceError.BankManagementFailed ->
                getString(Res.string.sound_engine_service_message_bank_management_failed)
            SoundEngineServiceError.EngineInErrorState ->
                getString(Res.string.sound_engine_service_message_engine_error_state)
        }

        // Send via Channel-based effect system
        viewModel._effects.trySend(
            AppEffect.ShowSnackbar(
                SnackbarEvent(
                    message = message,
                    duration = SnackbarDuration.Long,
                )
            )
        )
    }
}
