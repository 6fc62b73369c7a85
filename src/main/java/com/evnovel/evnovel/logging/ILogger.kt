package com.evnovel.evnovel.logging

/**
 * Logger interface with different log levels.
 */
interface ILogger {
    /**
     * Log debug message
     */
    fun d(tag: String, message: String)

    /**
     * Log info message
     */
    fun i(tag: String, message: String)

    /**
     * Log warning message, with optional throwable
     */
    fun w(tag: String, message: String, throwable: Throwable? = null)

    /**
     * Log error message, with optional throwable
     */
    fun e(tag: String, message: String, throwable: Throwable? = null)
}
