/*
 * Serializable error details whose status and message default to null when their keys are absent.
 */
package com.evnovel.evnovel.core.data.networking

import kotlinx.serialization.Serializable

@Serializable
internal data class CallableErrorBody(
    val status: String? = null,
    val message: String? = null,
)
