package com.zomato.android.zcommons.popups

import android.content.Context
import android.widget.FrameLayout

/** A popup's view; its button goes to [listener]. */
class GenericPopup(context: Context) : FrameLayout(context) {
    var listener: Listener? = null

    interface Listener {
        fun onButtonClicked()
    }
}
