/*
 * Redeems an access code typed by a signed-in user and logs the outcome.
 */
package com.evnovel.evnovel.codeRedemption.domain.useCase

import com.evnovel.evnovel.codeRedemption.domain.CodeRedemptionError
import com.evnovel.evnovel.codeRedemption.domain.CodeRedemptionResult
import com.evnovel.evnovel.codeRedemption.domain.ICodeRedemptionRepository
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger

/**
 * Tag that marks this use case's debug log lines.
 */
private const val TAG = "RedeemCodeUseCase"

class RedeemCodeUseCase(
    private val codeRedemptionRepository: ICodeRedemptionRepository,
    private val logger: ILogger,
) {
    /**
     * Passes the code to the repository unchanged and returns its result as is; logging runs as a
     * side effect inside also, so the caller gets exactly what the repository gave.
     */
    suspend operator fun invoke(code: String): Result<CodeRedemptionResult, CodeRedemptionError> {
        return codeRedemptionRepository.redeemCode(code).also {
            // On success only the month count is logged, never the code; a refusal logs the
            // Error's data-class text, such as "Error(error=EXPIRED)".
            logger.d(TAG, if (it is Result.Success) "Code redeemed: ${it.data.durationMonths} months" else "Code refused: $it")
        }
    }
}
