/*
 * Holds the application Context for code that has no other way to reach it; the Application sets
 * it first thing in onCreate. MainActivity registers itself as the running activity, for requests
 * that need one (the notification permission prompt).
 */
package com.evnovel.evnovel.core.util

import android.content.Context
import androidx.activity.ComponentActivity
import java.lang.ref.WeakReference

/** The application Context, set by the Application at start. */
object AndroidContextHolder {
    lateinit var appContext: Context

    /** The running activity, while MainActivity exists. */
    var activity: WeakReference<ComponentActivity>? = null
}
