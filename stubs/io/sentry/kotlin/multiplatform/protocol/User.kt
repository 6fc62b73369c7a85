/*
 * Stand-in for Sentry Kotlin Multiplatform's user (io.sentry.kotlin.multiplatform.protocol.User):
 * the user attached to reports.
 */
package io.sentry.kotlin.multiplatform.protocol

data class User(var id: String? = null)
