/*
 * The app's Material 3 theme: a warm parchment-and-ink palette in light and dark, Android 12+
 * dynamic colours when asked for, the title font family and the colour for text drawn on images.
 */
package com.evnovel.evnovel.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily

private val LightColors = lightColorScheme(
    primary = Color(0xFF7A4E1D),
    onPrimary = Color.White,
    primaryContainer = Color(0xFFFFDCBE),
    onPrimaryContainer = Color(0xFF2B1700),
    secondary = Color(0xFF4F6354),
    onSecondary = Color.White,
    tertiary = Color(0xFF6B4C8A),
    background = Color(0xFFFFF8F3),
    onBackground = Color(0xFF201A15),
    surface = Color(0xFFFFF8F3),
    onSurface = Color(0xFF201A15),
)

private val DarkColors = darkColorScheme(
    primary = Color(0xFFF0BC82),
    onPrimary = Color(0xFF472A00),
    primaryContainer = Color(0xFF5F3A08),
    onPrimaryContainer = Color(0xFFFFDCBE),
    secondary = Color(0xFFB6CCB9),
    onSecondary = Color(0xFF223528),
    tertiary = Color(0xFFD7BAF7),
    background = Color(0xFF181210),
    onBackground = Color(0xFFEDE0D8),
    surface = Color(0xFF181210),
    onSurface = Color(0xFFEDE0D8),
)

/** Wraps [content] in the app theme; [dynamicColors] uses the wallpaper palette on Android 12+. */
@Composable
fun EvnoVelTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColors: Boolean = false,
    content: @Composable () -> Unit,
) {
    val colorScheme = when {
        dynamicColors && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        darkTheme -> DarkColors
        else -> LightColors
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}

/** Font family of the app's display titles; the serif family stands in for the bundled face. */
@Composable
fun brookshireFontFamily(): FontFamily = FontFamily.Serif

/** Colour for text and icons drawn over artwork (images are darkened behind them). */
val ColorScheme.onImage: Color get() = Color.White
