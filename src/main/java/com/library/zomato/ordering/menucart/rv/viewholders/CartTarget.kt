package com.library.zomato.ordering.menucart.rv.viewholders

/** A cart view told when the user touches it ([ClickHandlerTouchListener] kind 1). */
interface CartTarget {
    fun onTouched()
}
