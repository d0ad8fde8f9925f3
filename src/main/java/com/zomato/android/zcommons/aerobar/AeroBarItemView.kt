package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** One aero bar of a list of them; a tap on it goes to [clickListener]. */
class AeroBarItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface ClickListener {
        fun onAerobarClicked()
    }

    var clickListener: ClickListener? = null

    val aeroBarView = AeroBarView(context)

    init {
        addView(aeroBarView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun handleClick() {
        clickListener?.onAerobarClicked()
    }
}

typealias AerobarItemView = AeroBarItemView
