package com.application.zomato.tabbed.home

import android.view.View
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.ui.atomiclib.data.IconData

/** Shared click listener; [type] selects what a click on [data] does on [target]. */
class HomeClickListener(
    @JvmField val type: Int,
    @JvmField val data: Any?,
    @JvmField val target: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            8 -> {
                // An icon of the pay-at-restaurant header: its action runs on the page.
                val icon = data as IconData?
                (target as ZomatoPayV3CartFragment).handleActionItem(icon?.clickAction)
            }
        }
    }
}
