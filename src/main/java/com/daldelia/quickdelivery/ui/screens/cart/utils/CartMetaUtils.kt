/*
 * Null-safe readers of the click action in a cart widget's meta.
 */
package com.daldelia.quickdelivery.ui.screens.cart.utils

import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Reads the cart widgets' meta. */
object CartMetaUtils {
    @JvmStatic
    fun getClickAction(meta: BType115Meta?): ActionItemData? = meta?.clickAction

    /**
     * Gives the same value as getClickAction, and a null meta gives null.
     */
    @JvmStatic
    fun getActionData(meta: BType115Meta?): ActionItemData? = getClickAction(meta)
}
