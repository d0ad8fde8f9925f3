package com.library.zomato.ordering.fab

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A row of the menu fab's list, at [position]; a tap goes to [interaction]. */
class MenuFabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface Interaction {
        fun onFabItemClicked(data: MenuFab.FabListData, position: Int)
    }

    var interaction: Interaction? = null
    var fabListData: MenuFab.FabListData? = null
    var position: Int = 0
}
