package com.application.zomato.tabbed.home

import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener

/**
 * Shared set-location listener of error views; [actionId] selects which page opens the location
 * flow on [target].
 */
class SetLocationClickListener(@JvmField val target: Any, @JvmField val actionId: Int) : ClickableListener {
    override fun onClick(view: View?) {
        when (actionId) {
            // The user asked for it, so the detection counts as manual.
            0 -> (target as HomeActivity).openLocationFlow(true)
        }
    }
}
