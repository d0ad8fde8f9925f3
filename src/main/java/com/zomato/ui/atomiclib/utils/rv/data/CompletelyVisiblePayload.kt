package com.zomato.ui.atomiclib.utils.rv.data

/** Payload telling a row whether it is now wholly on screen. */
data class CompletelyVisiblePayload(val isCompletelyVisible: Boolean)
