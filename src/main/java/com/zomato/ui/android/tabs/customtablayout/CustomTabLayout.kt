package com.zomato.ui.android.tabs.customtablayout

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** A tab layout that tells its [tabSelectionListener] the index of each tab the user selects. */
open class CustomTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs) {

    /** Hears which tab was selected. */
    interface TabSelectionListener {
        fun onTabSelected(i: Int)
    }

    var tabSelectionListener: TabSelectionListener? = null

    init {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                tabSelectionListener?.onTabSelected(tab.position)
            }

            override fun onTabUnselected(tab: Tab) = Unit

            override fun onTabReselected(tab: Tab) = Unit
        })
    }
}
