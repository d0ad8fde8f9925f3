package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

/** Told of a tap on a view it was set on. */
fun interface ClickableListener {
    fun onClick(view: View?)
}
