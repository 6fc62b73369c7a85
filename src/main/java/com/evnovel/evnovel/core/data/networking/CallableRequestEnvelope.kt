/*
 * Generic serializable wrapper that nests any payload of type T under a data key.
 */
package com.evnovel.evnovel.core.data.networking

import kotlinx.serialization.Serializable

@Serializable
internal data class CallableRequestEnvelope<T>(
    val data: T,
)
