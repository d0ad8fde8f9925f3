package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.zomato.ui.atomiclib.data.ColorData
import kotlin.math.roundToInt

/**
 * View helpers shared by the snippets: server colours to colour ints, dp and dimension
 * conversions, screen sizes.
 */
object AtomicViewUtils {

    /** Colour families that stand for the app's theme colour. */
    private val THEME_TYPES = setOf("theme", "accent", "brand_color")

    /**
     * The colour int of a server colour, or null when there is none: a [ColorData.hex] value wins;
     * otherwise the palette colour sushi_<type>_<tint> (or sushi_<type> for families without
     * shades, like white and black), "theme" being the red family. [ColorData.alpha] (or else
     * 1 - [ColorData.transparency]) sets the opacity. In night mode a [ColorData.darkModeColor]
     * is used instead.
     */
    @JvmStatic
    fun getColorFromData(context: Context, colorData: ColorData?): Int? {
        if (colorData == null) return null
        val dark = colorData.darkModeColor
        if (dark != null && isNightMode(context)) return getColorFromData(context, dark)
        val base = colorData.hex?.takeIf { it.isNotBlank() }?.let { parseHex(it) }
            ?: paletteColor(context, colorData.type, colorData.tint)
            ?: return null
        val opacity = colorData.alpha ?: colorData.transparency?.let { 1 - it }
        return if (opacity != null) {
            ColorUtils.setAlphaComponent(base, (opacity.coerceIn(0.0, 1.0) * 255).roundToInt())
        } else {
            base
        }
    }

    private fun paletteColor(context: Context, type: String?, tint: String?): Int? {
        if (type.isNullOrBlank()) return null
        val family = if (type.lowercase() in THEME_TYPES) "red" else type.lowercase()
        val res = context.resources
        val id = tint?.takeIf { it.isNotBlank() }
            ?.let { res.getIdentifier("sushi_${family}_$it", "color", context.packageName) }
            ?.takeIf { it != 0 }
            ?: res.getIdentifier("sushi_$family", "color", context.packageName)
        return if (id != 0) ContextCompat.getColor(context, id) else null
    }

    private fun parseHex(hex: String): Int? = try {
        Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")
    } catch (e: IllegalArgumentException) {
        null
    }

    private fun isNightMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun resolveColor(context: Context, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun resolveColorOrNull(context: Context, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun resolveColorData(context: Context, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun getColorInt(context: Context, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun colorFrom(context: Context, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun colorFromData(context: Context, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun getColorIntFromData(context: Context, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun getColor(context: Context, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun getBgColor(context: Context, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun parseColor(context: Context, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun resolveTextColor(context: Context, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** The colour a theme attribute points at, or null when the theme has none. */
    @JvmStatic
    fun getThemeColor(attr: Int, context: Context): Int? {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return null
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * android.content.res.Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dp * android.content.res.Resources.getSystem().displayMetrics.density
}
