package com.zomato.ui.lib.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.RightToggleButtonProvider
import kotlin.math.roundToInt

/**
 * View and activity helpers used by the snippets and screens: keyboard focus, the activity behind a
 * context, image sizes from server image data, text line counts, rating colours and click feedback.
 */
object ActivityUtils2 {

    /** Gives [view] the focus and opens the soft keyboard on it. */
    @JvmStatic
    fun focusInput(context: Context, view: View) {
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Closes the soft keyboard opened for [view]'s window. */
    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The activity that [context] is, or wraps; null when there is none. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /** [activity] while it can still be used: null once it is finishing or destroyed. */
    @JvmStatic
    fun getValidActivity(activity: Activity?): Activity? =
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }

    @JvmStatic
    fun setVisibility(view: View, visibility: Int) {
        view.visibility = visibility
    }

    /**
     * Sizes [view] for [imageData]: the height is [heightRes], the width the height times the
     * image's aspect ratio, or [defaultAspectRatio] when the data gives none.
     */
    @JvmStatic
    fun setImageSize(view: View, imageData: ImageData?, defaultAspectRatio: Float, heightRes: Int) {
        val height = view.resources.getDimensionPixelSize(heightRes)
        val aspectRatio = imageData?.aspectRatio?.takeIf { it > 0f } ?: defaultAspectRatio
        val params = view.layoutParams ?: return
        params.height = height
        params.width = (height * aspectRatio).roundToInt()
        view.layoutParams = params
    }

    @JvmStatic
    fun setImageAspectSize(view: View, imageData: ImageData?, defaultAspectRatio: Float, heightRes: Int) =
        setImageSize(view, imageData, defaultAspectRatio, heightRes)

    @JvmStatic
    fun setImageDimensions(view: View, imageData: ImageData?, defaultAspectRatio: Float, heightRes: Int) =
        setImageSize(view, imageData, defaultAspectRatio, heightRes)

    @JvmStatic
    fun setImageViewDimensions(view: View, imageData: ImageData?, defaultAspectRatio: Float, heightRes: Int) =
        setImageSize(view, imageData, defaultAspectRatio, heightRes)

    /**
     * The most lines any of [texts] takes when laid out [width] pixels wide in [typeface] at
     * [textSize] (px) with [letterSpacing] (em); [lineSpacingExtra] only spaces the lines apart.
     */
    @JvmStatic
    fun getLineCount(
        context: Context,
        texts: List<String>,
        lineSpacingExtra: Float,
        letterSpacing: Float,
        typeface: Typeface,
        textSize: Int,
        width: Float
    ): Int {
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            this.typeface = typeface
            this.textSize = textSize.toFloat()
            this.letterSpacing = letterSpacing
        }
        val layoutWidth = width.toInt().coerceAtLeast(0)
        return texts.maxOfOrNull { text ->
            StaticLayout.Builder.obtain(text, 0, text.length, paint, layoutWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(lineSpacingExtra, 1f)
                .setIncludePad(false)
                .build()
                .lineCount
        } ?: 0
    }

    /**
     * The tag colour of a 1-5 star rating: red for 1, orange for 2, yellow for 3, green for 4 and
     * dark green for 5; grey when there is no rating.
     */
    @JvmStatic
    fun getRatingColor(rating: Int): ColorData = when {
        rating <= 0 -> ColorData("grey", "500")
        rating == 1 -> ColorData("red", "500")
        rating == 2 -> ColorData("orange", "500")
        rating == 3 -> ColorData("yellow", "500")
        rating == 4 -> ColorData("green", "500")
        else -> ColorData("green", "700")
    }

    /** Shrinks [view] a little and springs it back, as feedback for a tap. */
    @JvmStatic
    fun performClickAnimation(view: View) {
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, CLICK_SCALE, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, CLICK_SCALE, 1f)
        AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            duration = CLICK_ANIMATION_DURATION
            start()
        }
    }

    /** Draws the theme's ripple over [view] when it is pressed. */
    @JvmStatic
    fun addRippleEffect(view: View) {
        val outValue = TypedValue()
        view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        view.foreground = if (outValue.resourceId != 0) view.context.getDrawable(outValue.resourceId) else null
    }

    @JvmStatic
    fun removeRippleEffect(view: View) {
        view.foreground = null
    }

    /**
     * Gives [view] pressed feedback and makes it clickable: a ripple of [rippleColor] bounded by
     * [cornerRadius] px corners, or the theme's ripple when [rippleColor] is 0.
     */
    @JvmStatic
    @JvmOverloads
    fun enableClickFeedback(view: View, rippleColor: Int = 0, cornerRadius: Float? = null) {
        view.isClickable = true
        if (rippleColor == 0) {
            addRippleEffect(view)
            return
        }
        val radius = cornerRadius ?: 0f
        val mask = GradientDrawable().apply {
            setColor(Color.WHITE)
            this.cornerRadius = radius
        }
        view.foreground = RippleDrawable(ColorStateList.valueOf(rippleColor), null, mask)
    }

    /** The decompiled form with its defaults mask. */
    @JvmStatic
    fun enableClickFeedback(view: View, rippleColor: Int, cornerRadius: Float?, @Suppress("UNUSED_PARAMETER") mask: Int) =
        enableClickFeedback(view, rippleColor, cornerRadius)

    /** Sets [gradient] as [view]'s background with [cornerRadius] px corners. */
    @JvmStatic
    fun setGradientBackground(view: View, gradient: GradientColorData, cornerRadius: Float) =
        AtomicViewUtils.setGradientBackground(view, gradient, cornerRadius)

    /**
     * Sets [gradient] as [view]'s background running in [orientation], with the corner radii
     * [cornerRadii] (eight values, x and y of each corner) and a [strokeWidth] px border of
     * [strokeColor].
     */
    @JvmStatic
    fun setGradientBackground(
        view: View,
        gradient: GradientColorData,
        cornerRadii: FloatArray,
        orientation: GradientDrawable.Orientation,
        strokeColor: Int,
        strokeWidth: Int
    ) {
        val drawable = gradient.getLinearGradientColorDrawable(view.context, orientation)
        drawable?.cornerRadii = cornerRadii
        if (strokeWidth > 0) drawable?.setStroke(strokeWidth, strokeColor)
        view.background = drawable
    }

    /**
     * Sets [gradient] as [view]'s background running in [orientation] with [cornerRadius] px corners
     * ([cornerRadii] instead when given) and a [strokeWidth] px border of [strokeColor]; nothing
     * changes without a gradient. [mask] marks the arguments a caller left at their defaults.
     */
    @JvmStatic
    fun setGradientBackground(
        view: View,
        gradient: GradientColorData?,
        cornerRadius: Int,
        strokeWidth: Int,
        orientation: GradientDrawable.Orientation,
        strokeColor: Int?,
        cornerRadii: FloatArray?,
        gradientType: Int?,
        @Suppress("UNUSED_PARAMETER") mask: Int
    ) {
        val drawable = gradient?.getLinearGradientColorDrawable(view.context, orientation, gradientType ?: GradientDrawable.LINEAR_GRADIENT) ?: return
        drawable.cornerRadius = cornerRadius.toFloat()
        cornerRadii?.let { drawable.cornerRadii = it }
        if (strokeWidth > 0 && strokeColor != null) drawable.setStroke(strokeWidth, strokeColor)
        view.background = drawable
    }

    /** Takes away the pressed feedback and clickability of [view]. */
    @JvmStatic
    fun disableClickFeedback(view: View) {
        removeRippleEffect(view)
        view.isClickable = false
    }

    private const val CLICK_SCALE = 0.95f
    private const val CLICK_ANIMATION_DURATION = 200L

    /**
     * Shows [shouldBookmark] on [data]'s bookmark when it is the bookmark of restaurant [resId] (its
     * right toggle button's id), and redraws row [index] of [adapter] with a [BookmarkUpdatePayload]
     * ([innerListIndex]: the position of [data] inside that row's horizontal list). The payload
     * carries what the bookmark action reported ([bookmarkAnalyticsRvData], [bookmarkPageType],
     * [bookmarkId]) for the row's tracking.
     */
    @JvmStatic
    fun updateBookmarkState(
        adapter: UniversalAdapter?,
        data: UniversalRvData?,
        shouldBookmark: Boolean,
        resId: String,
        index: Int,
        innerListIndex: Int? = null,
        animateListWithNoExtraDelay: Boolean = false,
        bookmarkAnalyticsRvData: Any? = null,
        bookmarkPageType: String? = null,
        bookmarkId: String? = null
    ) {
        val toggleButton = (data as? RightToggleButtonProvider)?.rightToggleButton ?: return
        if (toggleButton.id != resId) return
        toggleButton.isSelected = shouldBookmark
        adapter?.notifyItemChanged(
            index,
            BookmarkUpdatePayload(shouldBookmark, innerListIndex, animateListWithNoExtraDelay, bookmarkAnalyticsRvData, bookmarkPageType, bookmarkId)
        )
    }

    /**
     * [updateBookmarkState] for a card of a carousel gallery ([uiData], row [index] of [adapter]);
     * [showBookmarkAnimation] is whether the card animates the change.
     */
    @JvmStatic
    fun updateCarouselBookmarkState(
        adapter: UniversalAdapter?,
        data: UniversalRvData?,
        shouldBookmark: Boolean,
        resId: String,
        index: Int,
        innerListIndex: Int? = null,
        showBookmarkAnimation: Boolean = true,
        uiData: UniversalRvData? = null,
        bookmarkAnalyticsRvData: Any? = null,
        bookmarkPageType: String? = null,
        bookmarkId: String? = null
    ) {
        if (uiData != null && adapter?.items?.getOrNull(index) !== uiData) return
        updateBookmarkState(
            adapter, data, shouldBookmark, resId, index, innerListIndex, showBookmarkAnimation,
            bookmarkAnalyticsRvData, bookmarkPageType, bookmarkId
        )
    }

    /**
     * Redraws a row's bookmark: [isBookmarked], at [innerListIndex] of the row's inner list when
     * set, animated when [animate]; the rest is what the bookmark action reported.
     */
    data class BookmarkUpdatePayload(
        val isBookmarked: Boolean,
        val innerListIndex: Int?,
        val animate: Boolean,
        val analyticsData: Any?,
        val pageType: String?,
        val bookmarkId: String?
    )
}
