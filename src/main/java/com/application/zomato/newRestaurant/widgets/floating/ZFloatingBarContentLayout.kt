package com.application.zomato.newRestaurant.widgets.floating

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The content of the restaurant page's floating bar. Its host must set [floatingListener] before the
 * bar runs its posted check (`n` case 3), which fails on a listener never set.
 */
class ZFloatingBarContentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** What the host of the floating bar implements; no file names a call on it. */
    interface FloatingListener

    lateinit var floatingListener: FloatingListener
}
