/*
 * Holds the application Context for code that has no other way to reach it; the Application sets
 * it first thing in onCreate.
 */
package com.evnovel.evnovel.core.util

import android.content.Context

/** The application Context, set by the Application at start. */
object AndroidContextHolder {
    lateinit var appContext: Context
}
