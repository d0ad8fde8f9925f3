package com.library.zomato.ordering.menucart.helpers

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller of the menu and cart lists: the row it is aimed at ([targetPosition]) comes to
 * rest at the top of the list.
 */
class MenuCartSmoothScroller(context: Context?) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
