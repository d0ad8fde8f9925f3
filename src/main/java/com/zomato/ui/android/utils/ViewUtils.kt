package com.zomato.ui.android.utils

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import android.view.View
import android.view.Window
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Sizes of the screen, view sizes and backgrounds, and the status bar. */
object ViewUtils {

    private val displayMetrics
        get() = ResourceUtils.appContext.resources.displayMetrics

    // Screen sizes, in pixels.

    @JvmStatic
    fun getScreenWidth(): Int = displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = displayMetrics.heightPixels

    @JvmStatic
    fun getDeviceWidth(): Int = getScreenWidth()

    @JvmStatic
    fun getDeviceHeight(): Int = getScreenHeight()

    @JvmStatic
    fun getDisplayWidth(): Int = getScreenWidth()

    @JvmStatic
    fun getDisplayHeight(): Int = getScreenHeight()

    /** The height of the status bar, 0 when the system gives none. */
    @JvmStatic
    @JvmOverloads
    fun getStatusBarHeight(context: Context = ResourceUtils.appContext): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun dpToPx(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)

    // View sizes.

    @JvmStatic
    fun setViewHeight(view: View?, height: Int) {
        view ?: return
        val params = view.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun setHeight(view: View?, height: Int) = setViewHeight(view, height)

    @JvmStatic
    fun setMinHeight(view: View?, minHeight: Int) {
        view?.minimumHeight = minHeight
    }

    /** Gives [overlay] the height a bottom sheet peeks at, so its content lines up with what shows. */
    @JvmStatic
    fun setOverlayPeekHeight(overlay: View?, height: Int) = setViewHeight(overlay, height)

    @JvmStatic
    fun getRoot(binding: ViewBinding): View = binding.root

    @JvmStatic
    fun getBindingRoot(binding: ViewBinding): View = binding.root

    // Colours.

    /** The colour [colorData] names, [defaultColor] when it names none. */
    @JvmStatic
    fun resolveColor(context: Context?, colorData: ColorData?, defaultColor: Int): Int =
        context?.let { AtomicViewUtils.getColorFromData(it, colorData) } ?: defaultColor

    /** Whether [color] is dark enough to need light text (its luminance is below one half). */
    @JvmStatic
    fun isColorDark(color: Int): Boolean = ColorUtils.calculateLuminance(color) < 0.5

    /** Black on a light [color], white on a dark one. */
    @JvmStatic
    fun getContrastColor(color: Int): Int = if (isColorDark(color)) Color.WHITE else Color.BLACK

    // Backgrounds.

    private fun roundedDrawable(radius: Float, color: Int) = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radius
        setColor(color)
    }

    @JvmStatic
    fun setRoundedBackground(radius: Float, color: Int, view: View?) {
        view?.background = roundedDrawable(radius, color)
    }

    @JvmStatic
    fun setRoundedBackground(radius: Int, color: Int, view: View?) = setRoundedBackground(radius.toFloat(), color, view)

    /** A rounded [color] background with a one-pixel [borderColor] edge. */
    @JvmStatic
    fun setRoundedBackground(radius: Float, color: Int, borderColor: Int, view: View?) {
        view?.background = roundedDrawable(radius, color).apply { setStroke(1, borderColor) }
    }

    @JvmStatic
    fun setRoundedBackground(view: View?, color: Int, radius: Float, strokeColor: Int, strokeWidth: Int) {
        view?.background = roundedDrawable(radius, color).apply { setStroke(strokeWidth, strokeColor) }
    }

    @JvmStatic
    fun setRoundedBackgroundWithStroke(view: View?, color: Int, radius: Float, strokeColor: Int, strokeWidth: Int) =
        setRoundedBackground(view, color, radius, strokeColor, strokeWidth)

    @JvmStatic
    fun setRoundedBorderBackground(view: View?, color: Int, radius: Float, borderColor: Int, borderWidth: Int) =
        setRoundedBackground(view, color, radius, borderColor, borderWidth)

    @JvmStatic
    fun setViewBorder(radius: Float, color: Int, borderColor: Int, view: View?) =
        setRoundedBackground(radius, color, borderColor, view)

    @JvmStatic
    fun setRoundedCornerBackground(radius: Int, color: Int, view: View?) = setRoundedBackground(radius, color, view)

    @JvmStatic
    fun setBackgroundWithCornerRadius(radius: Float, color: Int, view: View?) = setRoundedBackground(radius, color, view)

    /** A [color] background whose corners take the eight [radii] (x and y of each corner, clockwise from top left). */
    @JvmStatic
    fun setBackgroundWithCornerRadii(color: Int, view: View?, radii: FloatArray) {
        view?.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadii = radii
            setColor(color)
        }
    }

    /** A rounded [color] background that ripples in [rippleColor] when touched. */
    @JvmStatic
    fun setRoundedRippleBackground(radius: Float, color: Int, rippleColor: Int, view: View?) {
        view ?: return
        view.background = RippleDrawable(ColorStateList.valueOf(rippleColor), roundedDrawable(radius, color), roundedDrawable(radius, Color.WHITE))
    }

    // The window and its status bar.

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, color: Int) {
        activity?.window?.statusBarColor = color
    }

    @JvmStatic
    fun setStatusBarColorRes(activity: Activity?, colorRes: Int) {
        activity ?: return
        setStatusBarColor(activity, ResourceUtils.getColor(colorRes))
    }

    /**
     * Lets the window draw behind the status bar; the content view is padded at the bottom by the navigation bar or
     * the keyboard, whichever is taller, so nothing lies under them.
     */
    @JvmStatic
    fun setFullScreenWindow(window: Window?) {
        window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val content = window.findViewById<View>(android.R.id.content) ?: return
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
            val bottom = maxOf(
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom,
                insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            )
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
            insets
        }
    }

    /** Lets the window draw behind a see-through status bar. */
    @JvmStatic
    fun applyTransparentStatusBar(window: Window?) {
        window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Undoes [setFullScreenWindow]: the window's content sits between the system bars again, and the content view
     * loses its insets listener and bottom padding.
     */
    @JvmStatic
    fun restoreWindowInsets(activity: Activity?) {
        val window = activity?.window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, true)
        val content = window.findViewById<View>(android.R.id.content) ?: return
        ViewCompat.setOnApplyWindowInsetsListener(content, null)
        content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, 0)
    }
}
