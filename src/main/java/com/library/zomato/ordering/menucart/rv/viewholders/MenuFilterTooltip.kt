package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View

/**
 * A tooltip over the menu's filters: [message] in a bubble under [anchorView], its text at most
 * [maxWidthRatio] of the device width wide.
 */
class MenuFilterTooltip(val anchorView: View, val message: String) {
    val maxWidthRatio: Float = 0.8f
}
