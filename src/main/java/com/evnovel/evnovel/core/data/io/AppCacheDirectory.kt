/*
 * Where the app keeps disposable files (image cache and the like): Android's cache directory.
 */
package com.evnovel.evnovel.core.data.io

import com.evnovel.evnovel.core.util.AndroidContextHolder

/** Absolute path of the app's cache directory. */
fun appCacheDirectory(): String = AndroidContextHolder.appContext.cacheDir.absolutePath
