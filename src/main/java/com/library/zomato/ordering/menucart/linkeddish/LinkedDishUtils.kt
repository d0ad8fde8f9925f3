/*
 * Checks whether a row of the menu's list is a linked dish row.
 */
package com.library.zomato.ordering.menucart.linkeddish

import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Tells the menu's linked dish rows ([MenuItemData.isLinkedDish]). */
object LinkedDishUtils {
    /**
     * Null, and any row that is not a MenuItemData, gives false.
     */
    @JvmStatic
    fun isLinkedDishItem(item: UniversalRvData?): Boolean = (item as? MenuItemData)?.isLinkedDish == true
}
