package com.zomato.ui.lib.utils

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * Helpers of the snippets: the small image before a title, ripple backgrounds, the activity to act on.
 */
object ActivityUtils {

    /**
     * Shows [view] as the prefix image of a title when [imageData] has a url, sized [widthRes] by
     * [heightRes]; hides it otherwise.
     */
    @JvmStatic
    fun setPrefixImage(view: View, imageData: ImageData?, widthRes: Int, heightRes: Int) {
        if (imageData?.url.isNullOrBlank()) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        val params = view.layoutParams ?: return
        params.width = view.resources.getDimensionPixelSize(widthRes)
        params.height = view.resources.getDimensionPixelSize(heightRes)
        view.layoutParams = params
    }

    /**
     * A ripple of [rippleColor] drawn over [content], bounded by a rounded rectangle with the
     * corner radii [outerRadii] (eight values, x and y of each corner); [innerRadii] round the
     * inner edge of that mask.
     */
    @JvmStatic
    fun createRippleDrawable(rippleColor: Int, content: Drawable?, outerRadii: FloatArray, innerRadii: FloatArray?): RippleDrawable {
        val mask = ShapeDrawable(RoundRectShape(outerRadii, null, innerRadii))
        return RippleDrawable(ColorStateList.valueOf(rippleColor), content, mask)
    }

    /** The activity to finish or act on: [activity] unless it is already finishing or destroyed. */
    @JvmStatic
    fun resolveActivity(activity: Activity?): Activity? =
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }
}
