/*
 * Callable-function plumbing: the success envelope that nests the function's answer under a result
 * key, and the URL of a function in the emulator form BASE/project/region/name.
 */
package com.evnovel.evnovel.core.data.networking

import com.evnovel.evnovel.BuildKonfig
import kotlinx.serialization.Serializable

/** A callable function's successful answer, nested under `result`. */
@Serializable
internal data class CallableSuccessEnvelope<T>(
    val result: T,
)

/** URL of callable function [name] of project [projectId] in region us-central1. */
fun buildCallableUrl(projectId: String, name: String): String =
    "${BuildKonfig.FUNCTIONS_BASE_URL}/$projectId/us-central1/$name"
