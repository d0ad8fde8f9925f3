package com.zomato.ui.lib.organisms.navigation

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** The app's tab strip (a material [TabLayout]). */
open class ZTabsLayout : TabLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** A tab listener that only needs to hear of the selected tab. */
    interface OnTabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: Tab?) {}
        override fun onTabReselected(tab: Tab?) {}
    }
}
