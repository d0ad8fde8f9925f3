package com.library.zomato.ordering.menucart.gold.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldFabData

/**
 * The gold button floating over the menu: it expands [expandDelay] ms after a tap, and its action
 * (from [fabData]) goes to [listener].
 */
class GoldFabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface GoldFabListener {
        fun onGoldActionButtonClicked(goldActionData: GoldActionData)
    }

    var listener: GoldFabListener? = null
    var fabData: GoldFabData? = null
    var itemList: List<Any>? = null
    var expandDelay: Long = 0L
}
