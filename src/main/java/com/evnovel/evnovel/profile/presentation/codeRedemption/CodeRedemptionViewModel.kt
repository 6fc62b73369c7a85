/*
 * Holds the code typed on the code redemption screen and redeems it, keeping the granted access
 * or the refusal reason in the state.
 */
package com.evnovel.evnovel.profile.presentation.codeRedemption

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnovel.evnovel.codeRedemption.domain.CodeRedemptionError
import com.evnovel.evnovel.codeRedemption.domain.CodeRedemptionResult
import com.evnovel.evnovel.codeRedemption.domain.useCase.RedeemCodeUseCase
import com.evnovel.evnovel.core.domain.util.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** [result] is set once a code was accepted; [error] holds why the last one was refused. */
data class CodeRedemptionState(
    val code: String = "",
    val isProcessing: Boolean = false,
    val result: CodeRedemptionResult? = null,
    val error: CodeRedemptionError? = null,
)

/**
 * The two actions the redemption screen sends to handleIntent: an edit of the typed code, or a
 * request to redeem it.
 */
sealed interface CodeRedemptionIntent {
    data class OnCodeChange(val code: String) : CodeRedemptionIntent
    data object Redeem : CodeRedemptionIntent
}

/**
 * All input arrives through handleIntent, and the screen reads state only as a read-only
 * StateFlow. The outcome of a Redeem arrives later, from a coroutine in viewModelScope that is
 * cancelled when the view model is cleared.
 */
class CodeRedemptionViewModel(private val redeemCodeUseCase: RedeemCodeUseCase) : ViewModel() {
    private val _state = MutableStateFlow(CodeRedemptionState())
    val state = _state.asStateFlow()

    /**
     * Each edit clears the last refusal but leaves an earlier accepted result in place. For
     * example, a refused code sets error, and the next keystroke sets it back to null.
     */
    fun handleIntent(intent: CodeRedemptionIntent) {
        when (intent) {
            is CodeRedemptionIntent.OnCodeChange -> _state.update { it.copy(code = intent.code, error = null) }
            CodeRedemptionIntent.Redeem -> {
                // The trim applies only to the emptiness check and to what the use case receives.
                // A typed "  ABC " is redeemed as "ABC", while state.code keeps the spaces.
                val code = _state.value.code.trim()
                // A blank code, or a redemption that is still in flight, makes Redeem return
                // without touching the state.
                if (code.isEmpty() || _state.value.isProcessing) return
                // isProcessing is set synchronously, before the launch. A second Redeem that
                // arrives at once therefore already sees true and is dropped by the check above.
                _state.update { it.copy(isProcessing = true, error = null) }
                viewModelScope.launch {
                    // Both branches reset isProcessing. On an error, result keeps whatever an
                    // earlier success stored. On a success, error is already null from the step
                    // above.
                    when (val result = redeemCodeUseCase(code)) {
                        is Result.Success -> _state.update { it.copy(isProcessing = false, result = result.data) }
                        is Result.Error -> _state.update { it.copy(isProcessing = false, error = result.error) }
                    }
                }
            }
        }
    }
}
