/*
 * Stand-in for Sentry Kotlin Multiplatform (io.sentry.kotlin.multiplatform): init stores the
 * options, and log entries, exceptions and the user are kept in memory (only after init, as the
 * SDK ignores them before) instead of being sent.
 */
package io.sentry.kotlin.multiplatform

/** Options set in Sentry.init. */
class SentryOptions {
    var dsn: String? = null
    var environment: String? = null
    var release: String? = null
    var sendDefaultPii: Boolean = false
    var debug: Boolean = false
    val logs = LogsOptions()

    class LogsOptions {
        var enabled: Boolean = false
    }
}

/** Attributes attached to one log entry. */
class SentryAttributes {
    val values = mutableMapOf<String, String>()
    fun set(key: String, value: String) {
        values[key] = value
    }
}

/** One structured log entry. */
data class SentryLogEntry(val level: String, val message: String, val attributes: Map<String, String>)

/** Structured logging API (Sentry.logger). */
class SentryLogger internal constructor() {
    val entries = mutableListOf<SentryLogEntry>()

    private fun add(level: String, message: String, attributes: SentryAttributes.() -> Unit) {
        if (Sentry.options?.logs?.enabled != true) return
        synchronized(this) { entries += SentryLogEntry(level, message, SentryAttributes().apply(attributes).values) }
    }

    fun debug(message: String, attributes: SentryAttributes.() -> Unit = {}) = add("debug", message, attributes)
    fun info(message: String, attributes: SentryAttributes.() -> Unit = {}) = add("info", message, attributes)
    fun warn(message: String, attributes: SentryAttributes.() -> Unit = {}) = add("warn", message, attributes)
    fun error(message: String, attributes: SentryAttributes.() -> Unit = {}) = add("error", message, attributes)
}

/** Entry point of the SDK. */
object Sentry {
    var options: SentryOptions? = null
        private set
    val logger = SentryLogger()
    val capturedExceptions = mutableListOf<Throwable>()
    var user: io.sentry.kotlin.multiplatform.protocol.User? = null
        private set

    fun setUser(user: io.sentry.kotlin.multiplatform.protocol.User?) {
        if (options != null) this.user = user
    }

    fun init(configuration: (SentryOptions) -> Unit) {
        options = SentryOptions().also(configuration)
    }

    fun captureException(throwable: Throwable) {
        if (options != null) synchronized(this) { capturedExceptions += throwable }
    }
}
