package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.app.Activity
import android.view.View

/** Shows one tooltip at a time for a page; [tooltip] is the one shown last. */
class NitroTooltipHelper {
    var tooltip: NitroTooltip? = null
        private set

    /**
     * Shows [message] with [buttonText] under [anchor] ([offset] px below), closing the previous
     * one; with [dismissOnTouchOutside] a tap elsewhere closes it.
     */
    @JvmOverloads
    fun showTooltip(
        activity: Activity,
        anchor: View?,
        message: String?,
        buttonText: String?,
        dismissOnTouchOutside: Boolean,
        offset: Int,
        callback: NitroTooltip.TooltipCallback? = null
    ): NitroTooltip? {
        anchor ?: return null
        tooltip?.dismiss()
        return NitroTooltip(activity, anchor, message, buttonText, dismissOnTouchOutside, offset).also {
            it.callback = callback
            tooltip = it
            it.show()
        }
    }

    fun dismiss() {
        tooltip?.dismiss()
        tooltip = null
    }
}
