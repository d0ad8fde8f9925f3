package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The state of the map's places: hidden once they have loaded, shown when the answer held none. */
class LocationMapStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun showLoaded() {
        visibility = GONE
    }

    fun showEmpty() {
        visibility = VISIBLE
    }
}
