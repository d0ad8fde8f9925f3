package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The view of a restaurant card that switches its bottom containers in turn; taps go to [actionHandler]. */
class CircularViewSwitcherViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Runs the action of a tapped container; no file shows what [extra] carries (callers pass null). */
    interface ActionHandler {
        fun fireAction(clickAction: ActionItemData?, extra: Any?)
    }

    var actionHandler: ActionHandler? = null
}
