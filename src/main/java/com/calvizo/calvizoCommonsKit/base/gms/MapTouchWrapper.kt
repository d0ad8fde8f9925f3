package com.calvizo.calvizoCommonsKit.base.gms

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Holds a map and reports every touch on it to [touchListener] before the map gets it, without
 * consuming or changing it.
 */
class MapTouchWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Hears each touch on the map. */
    interface TouchListener {
        fun onTouchEvent(motionEvent: MotionEvent)
    }

    var touchListener: TouchListener? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        touchListener?.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
