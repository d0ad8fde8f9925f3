package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The container an aero bar is shown in at the bottom of a page, so the page can slide the bar in
 * and out (by its translation) without touching the bar itself.
 */
class V2AeroBarItemViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val aeroBarView = AeroBarView(context)

    init {
        addView(aeroBarView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(data: AeroBarData?) = aeroBarView.setData(data)
}
