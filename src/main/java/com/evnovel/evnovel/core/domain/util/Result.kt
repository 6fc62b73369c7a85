/*
 * Outcome of an operation: Success with its data, or Error with a typed Error value. Callers
 * branch with `is Result.Success` / `is Result.Error`.
 */
package com.evnovel.evnovel.core.domain.util

import com.evnovel.evnovel.core.domain.util.Error as DomainError

/** Success carrying [D], or Error carrying [E]. */
sealed interface Result<out D, out E : DomainError> {
    data class Success<out D>(val data: D) : Result<D, Nothing>
    data class Error<out E : DomainError>(val error: E) : Result<Nothing, E>
}
