package com.zomato.crystal.view

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

/** Size and position changes the tracking page's views get as its sheet moves. */
object CrystalViewUtils {

    /** Sets [view]'s height in px. */
    @JvmStatic
    fun setHeight(view: View?, height: Int) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    /** Sets [view]'s height only when it differs from the current one, so an unchanged height costs no layout pass. */
    @JvmStatic
    fun updateHeight(view: View?, height: Int) {
        if (view?.layoutParams?.height != height) setHeight(view, height)
    }

    /** Caps [view]'s height at [maxHeight] px: as its constraint under a ConstraintLayout, otherwise on its measured height. */
    @JvmStatic
    fun setMaxHeight(view: View, maxHeight: Int) {
        val params = view.layoutParams
        if (params is ConstraintLayout.LayoutParams) {
            params.matchConstraintMaxHeight = maxHeight
            view.layoutParams = params
        } else if (view.measuredHeight > maxHeight) {
            setHeight(view, maxHeight)
        }
    }

    @JvmStatic
    fun setBottomMargin(view: View, margin: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.bottomMargin = margin
        view.layoutParams = params
    }

    @JvmStatic
    fun setTopPadding(view: View?, padding: Int) {
        view?.setPadding(view.paddingLeft, padding, view.paddingRight, view.paddingBottom)
    }

    /** Moves [view] [offset] px down from its laid-out place (0 puts it back). */
    @JvmStatic
    fun applyOffset(view: View, offset: Int) {
        view.translationY = offset.toFloat()
    }
}
