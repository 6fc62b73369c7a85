/*
 * Maps each ILogger level to the matching Sentry.logger call, puts the tag in brackets before the
 * message, and attaches the tag as a "tag" attribute. Warnings and errors add the throwable's
 * details as attributes, and only errors also carry the stack trace.
 */
package com.evnovel.evnovel.logging

import io.sentry.kotlin.multiplatform.Sentry

/**
 * Sentry logger implementation using Sentry Logger API.
 * Sends structured log entries, with error details, to Sentry.
 */
object SentryLogger : ILogger {

    override fun d(tag: String, message: String) {
        Sentry.logger.debug("[$tag] $message") {
            set("tag", tag)
        }
    }

    override fun i(tag: String, message: String) {
        Sentry.logger.info("[$tag] $message") {
            set("tag", tag)
        }
    }

    override fun w(tag: String, message: String, throwable: Throwable?) {
        // For example, tag "Net", message "fail" and a throwable with message "timeout" give
        // "[Net] fail: timeout". A null throwable message is rendered as "null" by the string
        // template.
        val fullMessage = if (throwable != null) {
            "[$tag] $message: ${throwable.message}"
        } else {
            "[$tag] $message"
        }

        Sentry.logger.warn(fullMessage) {
            set("tag", tag)
            // If simpleName or message is null, an empty string is stored instead, so these
            // attributes are always strings.
            if (throwable != null) {
                set("error.type", throwable::class.simpleName ?: "")
                set("error.message", throwable.message ?: "")
            }
        }
    }

    override fun e(tag: String, message: String, throwable: Throwable?) {
        val fullMessage = if (throwable != null) {
            "[$tag] $message: ${throwable.message}"
        } else {
            "[$tag] $message"
        }

        Sentry.logger.error(fullMessage) {
            set("tag", tag)
            // Only the error level attaches the full stack trace; warnings stop at the type and
            // message.
            if (throwable != null) {
                set("error.type", throwable::class.simpleName ?: "")
                set("error.message", throwable.message ?: "")
                set("error.stacktrace", throwable.stackTraceToString())
            }
        }
    }
}
