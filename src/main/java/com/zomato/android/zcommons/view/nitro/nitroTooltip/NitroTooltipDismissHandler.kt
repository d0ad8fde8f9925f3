package com.zomato.android.zcommons.view.nitro.nitroTooltip

import java.lang.ref.WeakReference

/** The tooltip on screen; [handleDismiss] closes it (as when the page it points at goes away). */
object NitroTooltipDismissHandler {
    private var showing: WeakReference<NitroTooltip>? = null

    fun onShown(tooltip: NitroTooltip) {
        showing?.get()?.takeIf { it !== tooltip }?.dismiss()
        showing = WeakReference(tooltip)
    }

    fun onDismissed(tooltip: NitroTooltip) {
        if (showing?.get() === tooltip) showing = null
    }

    @JvmStatic
    fun handleDismiss() {
        showing?.get()?.dismiss()
        showing = null
    }
}
