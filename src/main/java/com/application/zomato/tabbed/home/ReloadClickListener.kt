package com.application.zomato.tabbed.home

import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener

/**
 * The reload listener of error overlays; [actionId] names the page on [target] (2: the
 * full-screen player, whose playlist no request of the build loads, so a tap loads nothing).
 */
class ReloadClickListener(@JvmField val target: Any, @JvmField val actionId: Int) : ClickableListener {
    override fun onClick(view: View?) = Unit
}
