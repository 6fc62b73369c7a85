/*
 * Builds the Android Coil image loader with a size-capped disk cache in the app cache directory, a
 * memory-relative in-memory cache, crossfade and dev-only debug logging.
 */
package com.evnovel.evnovel.core.presentation.image

import android.content.Context
import coil3.ImageLoader
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import coil3.request.crossfade
import coil3.util.DebugLogger
import com.evnovel.evnovel.BuildKonfig
import com.evnovel.evnovel.core.data.io.appCacheDirectory
import kotlinx.io.files.Path
import okio.Path.Companion.toPath

/**
 * 750 × 1024 × 1024 = 786,432,000 bytes.
 */
private const val DISK_CACHE_SIZE_BYTES = 750L * 1024 * 1024

fun createImageLoader(context: Context): ImageLoader {
    // The application context keeps the long-lived loader from holding the caller's context.
    val applicationContext = context.applicationContext
    return ImageLoader.Builder(applicationContext)
        .diskCache {
            DiskCache.Builder()
                .directory(Path(appCacheDirectory(), "image_cache").toString().toPath())
                .maxSizeBytes(DISK_CACHE_SIZE_BYTES)
                .build()
        }
        .memoryCache {
            MemoryCache.Builder()
                .maxSizePercent(applicationContext, 0.25)
                .build()
        }
        .crossfade(true)
        .apply {
            if (BuildKonfig.ENVIRONMENT == "dev") {
                logger(DebugLogger())
            }
        }
        .build()
}
