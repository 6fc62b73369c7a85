/*
 * Shows a remote image inside a Box, falling back to a tinted broken-image icon when the URL is
 * blank, the load fails or the decoded image is too small. A Coil request sized by the image type
 * feeds rememberAsyncImagePainter, whose success and error callbacks write a Result into
 * composition state keyed on the URL. Composition reads that state to choose between a centred
 * spinner (no result yet), the fallback icon (failure) and the painter itself (success). Because
 * the state is recreated whenever the URL changes, each new URL starts again at the spinner.
 */
package com.evnovel.evnovel.core.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import com.evnovel.evnovel.logging.AppLogger

/**
 * A composable function that safely loads an image from a URL.
 *
 * It checks the URL and the loaded image dimensions before displaying the image.
 * If the URL is blank, loading fails, or the image is 1 pixel or smaller in either
 * dimension, it displays a fallback icon.
 *
 * Displays:
 * - Loading indicator while the image loads.
 * - A `BrokenImage` icon on failure or if the URL is blank.
 * - The loaded image with the specified content scale otherwise.
 *
 * Supports SVG images with tinting functionality:
 * - For `.svg` URLs, uses `BlendMode.SrcIn` for complete color replacement
 * - For other formats, uses `BlendMode.Darken` for compatibility with PNG, JPEG, etc.
 *
 * @param imageUrl The URL of the image to load.
 * @param contentDescription The content description for accessibility.
 * @param imageType The type of the image, which determines the size in pixels to load it at.
 * @param modifier Modifier to be applied to the Image composable.
 * @param contentScale How the image should be scaled to fill its container.
 * @param tint Optional color to tint the image. For SVG images, this completely replaces the colors.
 * For other formats, it uses a subtle darkening blend that works across light/dark themes.
 */
@Composable
fun BoxScope.SafeLoadImage(
    imageUrl: String,
    contentDescription: String?,
    imageType: ImageType,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    tint: Color? = null
) {
    // A blank URL, such as "" or "   ", is rejected before any request is built, so no loading
    // spinner or network work happens for it.
    if (imageUrl.isBlank()) {
        // With no tint given, the icon falls back to the theme's onSurface colour, so the fallback
        // stays visible on the current surface.
        val finalTint = tint ?: MaterialTheme.colorScheme.onSurface
        Image(
            imageVector = Icons.Default.BrokenImage,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = ContentScale.None,
            alignment = Alignment.Center,
            colorFilter = ColorFilter.tint(finalTint)
        )
        // The early return keeps the request, state and painter below from being created for a
        // blank URL.
        return
    }

    val context = LocalContext.current
    // The request is sized to the width and height of the image type, so Coil decodes at that size
    // rather than at the source's full size.
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .size(imageType.width, imageType.height)
        .build()

    // Track validation results; null while the image is still loading
    val result = remember(imageUrl) {
        // Keying on imageUrl discards any earlier result when the URL changes, returning the UI to
        // the loading state.
        mutableStateOf<Result<Painter>?>(null)
    }

    // Create stable success handler
    val onSuccess = remember(result) {
        { success: AsyncImagePainter.State.Success ->
            val validResult = if (success.painter.intrinsicSize.width > 1f && success.painter.intrinsicSize.height > 1f) {
                // Both dimensions must be strictly greater than one, so a 1×1 image (intrinsicSize
                // 1f × 1f) fails this check and shows the fallback icon.
                Result.success(success.painter)
            } else {
                Result.failure(Exception("Invalid image size"))
            }
            // Writing the state from the callback triggers recomposition of this function, which
            // then leaves the spinner branch.
            result.value = validResult
        }
    }

    // Create stable error handler
    val onError = remember(imageUrl, result) {
        { error: AsyncImagePainter.State.Error ->
            AppLogger.w("SafeLoadImage", "Failed to load image: $imageUrl", error.result.throwable)
            // The painter state's throwable is stored as the failure, so the failure branch below
            // is taken.
            result.value = Result.failure(error.result.throwable)
        }
    }

    // The painter is created on every composition, even while the result is still null, because it
    // is what runs the load and fires the two callbacks.
    val painter = rememberAsyncImagePainter(
        request,
        onSuccess = onSuccess, 
        onError = onError
    )

    // Reading the state into a local once lets the smart-cast checks below all see the same value.
    val currentResult = result.value
    when {
        // Loading state
        currentResult == null -> {
            // The spinner uses its own centred Modifier from the BoxScope receiver, not the
            // caller's modifier, so caller sizing applies only to the final image or icon.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
        
        // Failure state
        currentResult.isFailure -> {
            // The failure branch draws the same icon as the blank-URL case, with ContentScale.None
            // so the icon keeps its own size.
            val finalTint = tint ?: MaterialTheme.colorScheme.onSurface
            Image(
                imageVector = Icons.Default.BrokenImage,
                contentDescription = contentDescription,
                modifier = modifier,
                contentScale = ContentScale.None,
                alignment = Alignment.Center,
                colorFilter = ColorFilter.tint(finalTint)
            )
        }
        
        // Success state
        else -> {
            // Create the color filter based on tint color and format
            val colorFilter = tint?.let {
                // The format is judged only by the URL suffix, so "icon.SVG" counts as SVG, but an
                // SVG served from a URL without that suffix gets the Darken blend.
                if (imageUrl.endsWith(".svg", ignoreCase = true)) {
                    // For SVG images, use BlendMode.SrcIn to completely replace colors
                    ColorFilter.tint(it, BlendMode.SrcIn)
                } else {
                    // For other formats (PNG, JPEG), use BlendMode.Darken for subtle tinting
                    ColorFilter.tint(it, BlendMode.Darken)
                }
            }
            
            // This draws the live painter from rememberAsyncImagePainter rather than the one
            // stored in the Result. When tint is null, no colour filter is applied.
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = modifier,
                contentScale = contentScale,
                alignment = Alignment.Center,
                colorFilter = colorFilter
            )
        }
    }
}
