/*
 * Declares the app's font families and a Compose theme wrapper. One family holds a single icon
 * font and the other maps Okra font files to weights. ZomatoTheme wraps content in a Material 3
 * theme that changes only the background color.
 */
package com.zomato.ui.atomiclib.compose.atom

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import com.application.zomato.R

val wasabiFontFamily = FontFamily(Font(R.font.wasabicons))

/**
 * Two weight entries both use okra_regular, so a request for either weight gets the same font
 * file.
 */
val okraFontFamily = FontFamily(
    Font(
        R.font.okra_thin,
        FontWeight.c
    ),
    Font(
        R.font.okra_extralight,
        FontWeight.d
    ),
    Font(
        R.font.okra_light,
        FontWeight.e
    ),
    Font(
        R.font.okra_regular,
        FontWeight.f
    ),
    Font(
        R.font.okra_regular,
        FontWeight.g
    ),
    Font(
        R.font.okra_medium,
        FontWeight.h
    ),
    Font(
        R.font.okra_semibold,
        FontWeight.i
    ),
    Font(
        R.font.okra_bold,
        FontWeight.j
    )
)

@Composable
fun ZomatoTheme(content: @Composable () -> Unit) {
    // copy() keeps every other color of the current MaterialTheme scheme and replaces only
    // background. Typography() uses the library defaults, not okraFontFamily.
    MaterialTheme(
        colorScheme =
            MaterialTheme.colorScheme.copy(
                background =
                    Color.f
            ),
        typography =
            Typography(),
        content =
            content
    )
}

// Text style that renders glyphs from the wasabi icon font.
@Composable fun zomatoTextStyle(fontSize: TextUnit) = TextStyle(fontSize = fontSize, fontWeight = FontWeight.k, fontFamily = wasabiFontFamily)
