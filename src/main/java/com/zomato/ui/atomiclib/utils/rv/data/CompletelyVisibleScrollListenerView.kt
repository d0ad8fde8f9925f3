package com.zomato.ui.atomiclib.utils.rv.data

/** A row view that reacts to becoming wholly visible, or no longer so, while the list scrolls. */
interface CompletelyVisibleScrollListenerView {
    fun onScrollVisibilityListener(payload: CompletelyVisiblePayload)
}
