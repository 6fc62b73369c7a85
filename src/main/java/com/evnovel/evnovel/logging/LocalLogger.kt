/*
 * Writes log entries to the device log (logcat) through android.util.Log.
 */
package com.evnovel.evnovel.logging

import android.util.Log

/** Platform logger writing to logcat. */
object LocalLogger : ILogger {
    override fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    override fun w(tag: String, message: String, throwable: Throwable?) {
        Log.w(tag, message, throwable)
    }

    override fun e(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
