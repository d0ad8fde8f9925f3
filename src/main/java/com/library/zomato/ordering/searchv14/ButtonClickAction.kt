package com.library.zomato.ordering.searchv14

import android.view.View
import com.library.zomato.ordering.searchv14.data.SearchBottomContainer
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionClickHelper

/** A tap on the search page's bottom card button: reports the click and runs the button's action. */
class ButtonClickAction(private val fragment: SearchV14Fragment, private val data: SearchBottomContainer) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        UiKitTracker.trackEvent(data.button, "click", null)
        ActionClickHelper.resolveAction(data.button?.clickAction, fragment.activity)
    }
}
