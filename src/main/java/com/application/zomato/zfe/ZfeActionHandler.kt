package com.application.zomato.zfe

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A tap on a ZFE action ([data]) goes to [listener]. */
class ZfeActionHandler(val data: ActionItemData?, var listener: Listener? = null) {
    interface Listener {
        fun onZfeActionClicked(data: ActionItemData?)
    }
}
