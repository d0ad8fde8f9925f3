package com.library.zomato.ordering.menucart.views

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Scrolls [fragment]'s customisation list so the row at [position] comes to the top. */
class AnimationSmoothScroller(
    val fragment: BaseMenuCustomizationFragment,
    val position: Int,
    context: Context?
) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
