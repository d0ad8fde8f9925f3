package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A gold (membership) action tapped on the menu or cart: the action, where it was tapped
 * ([source]: 0, 1, 8 menu; 2, 7, 9 cart) and the amount text that replaces "@@" in its dialog.
 */
data class GoldActionData(
    val actionItemData: ActionItemData?,
    val source: Int,
    val replaceWithText: String? = null
) : Serializable {
    /** An action tapped on the gold button over [itemCount] items; the count is the text that replaces "@@". */
    constructor(actionItemData: ActionItemData?, source: Int, itemCount: Int) : this(actionItemData, source, itemCount.toString())
}
