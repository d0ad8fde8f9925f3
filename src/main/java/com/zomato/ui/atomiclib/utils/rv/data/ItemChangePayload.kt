package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Payload of a partial re-bind of a row; [fullRebind] false asks the row to update only what
 * changed instead of binding all of its data again.
 */
data class ItemChangePayload(val fullRebind: Boolean)
