package com.zomato.ui.android.internal.listeners

import android.view.View

/** Hands a view's tap to [handler]. */
class ViewClickDelegate(private val handler: View.OnClickListener) {

    fun handleClick(view: View) = handler.onClick(view)
}
