package com.zomato.ui.android.internal.listeners

import android.view.View

/** Hands a click to [delegate]; [handleClick] lets a caller pass on a click it received itself. */
class DelegatingClickListener(private val delegate: View.OnClickListener) : View.OnClickListener {

    fun handleClick(v: View?) {
        delegate.onClick(v)
    }

    override fun onClick(v: View?) = handleClick(v)
}
