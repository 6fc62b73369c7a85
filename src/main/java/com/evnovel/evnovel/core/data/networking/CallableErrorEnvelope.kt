/*
 * Wraps an error body under a required error key, so decoding fails when that key is missing.
 */
package com.evnovel.evnovel.core.data.networking

import kotlinx.serialization.Serializable

@Serializable
internal data class CallableErrorEnvelope(
    val error: CallableErrorBody,
)
