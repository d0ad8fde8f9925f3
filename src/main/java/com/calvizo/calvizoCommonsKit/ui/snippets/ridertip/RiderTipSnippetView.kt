package com.calvizo.calvizoCommonsKit.ui.snippets.ridertip

import android.content.Context
import android.widget.FrameLayout

/** The rider tip snippet; a tap of its button goes to [interaction]. */
class RiderTipSnippetView(context: Context, val interaction: Interaction) : FrameLayout(context) {

    interface Interaction {
        /** The tip button was tapped; [defaultTipFlag] comes from its tip cart action, if any. */
        fun onTipRiderButtonClicked(defaultTipFlag: Boolean?)
    }
}
