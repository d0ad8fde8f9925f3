package com.library.zomato.ordering.menucart.rv.data

/** Rebinds a row's share button: whether it [show]s and whether it is [enabled]. */
data class SharePayload(val show: Boolean, val enabled: Boolean)
