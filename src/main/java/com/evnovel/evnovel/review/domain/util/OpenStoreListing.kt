/*
 * Opens this app's page in the Play Store app, or on the store's web site when the app is missing.
 */
package com.evnovel.evnovel.review.domain.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.util.AndroidContextHolder
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.review.domain.ReviewError

private const val TAG = "OpenStoreListing"

fun openStoreListing(logger: ILogger): Result<Unit, ReviewError> {
    val context = AndroidContextHolder.appContext
    val id = context.packageName
    for (uri in listOf("market://details?id=$id", "https://play.google.com/store/apps/details?id=$id")) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return Result.Success(Unit)
        } catch (e: ActivityNotFoundException) {
            logger.w(TAG, "No app opens $uri", e)
        }
    }
    return Result.Error(ReviewError.STORE_UNAVAILABLE)
}
