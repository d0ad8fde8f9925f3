package com.zomato.commons.helpers

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

/**
 * Reads resources over the application context, for code that holds no context of its own.
 *
 * The application is the one the process runs (the app sets nothing up for this: every caller
 * reads it as always present), so it is looked up from the running process on each use.
 * Theme attributes resolve against the application's manifest theme.
 */
object ResourceUtils {

    private val currentApplication by lazy {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication")
    }

    @JvmStatic
    val appContext: Application
        get() = currentApplication.invoke(null) as Application?
            ?: throw IllegalStateException("ResourceUtils used before the application was created")

    @JvmStatic
    val context: Context
        @JvmName("context") get() = appContext

    @JvmStatic
    fun getContext(): Context = appContext

    @JvmStatic
    fun getColor(colorRes: Int): Int = ContextCompat.getColor(appContext, colorRes)

    /** The colour [colorRes] with its alpha replaced by [alpha] (0 to 1). */
    @JvmStatic
    fun getColorWithAlpha(alpha: Float, colorRes: Int): Int {
        val color = getColor(colorRes)
        return Color.argb((alpha * 255).roundToInt(), Color.red(color), Color.green(color), Color.blue(color))
    }

    /**
     * The colour a theme attribute holds in the application's theme (the one the manifest gives
     * the application); 0 when the theme lacks it.
     */
    @JvmStatic
    fun getColorFromAttr(attr: Int): Int {
        val context = appContext
        val themeRes = context.applicationInfo.theme
        val theme = if (themeRes != 0) context.resources.newTheme().apply { applyStyle(themeRes, true) } else context.theme
        val value = TypedValue()
        if (!theme.resolveAttribute(attr, value, true)) return 0
        return if (value.resourceId != 0) getColor(value.resourceId) else value.data
    }

    @JvmStatic
    fun getThemeColor(attr: Int): Int = getColorFromAttr(attr)

    @JvmStatic
    fun getString(stringRes: Int): String = appContext.getString(stringRes)

    @JvmStatic
    fun getString(stringRes: Int, vararg formatArgs: Any?): String = appContext.getString(stringRes, *formatArgs)

    @JvmStatic
    fun getFormattedString(stringRes: Int, vararg formatArgs: Any?): String = getString(stringRes, *formatArgs)

    @JvmStatic
    fun getDimension(dimenRes: Int): Float = appContext.resources.getDimension(dimenRes)

    @JvmStatic
    fun getFloatDimen(dimenRes: Int): Float = getDimension(dimenRes)

    @JvmStatic
    fun getDimenPixelSize(dimenRes: Int): Float = getDimensionPixelSize(dimenRes).toFloat()

    @JvmStatic
    fun getDimensionPixelOffset(dimenRes: Int): Int = appContext.resources.getDimensionPixelOffset(dimenRes)

    @JvmStatic
    fun getDimen(dimenRes: Int): Int = getDimensionPixelOffset(dimenRes)

    @JvmStatic
    fun getDimenPx(dimenRes: Int): Int = getDimensionPixelOffset(dimenRes)

    @JvmStatic
    fun getPixelDimen(dimenRes: Int): Int = getDimensionPixelOffset(dimenRes)

    @JvmStatic
    fun getDimensionPixelSize(dimenRes: Int): Int = appContext.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun getDrawable(drawableRes: Int): Drawable = ContextCompat.getDrawable(appContext, drawableRes)!!

    /** [dp] density-independent pixels in whole pixels. */
    @JvmStatic
    fun dpToPx(dp: Number): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), appContext.resources.displayMetrics).roundToInt()
}
