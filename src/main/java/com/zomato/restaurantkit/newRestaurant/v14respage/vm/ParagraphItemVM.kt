package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The model of a paragraph row of the restaurant page; [paragraphData] says what a tap does. */
class ParagraphItemVM(var paragraphData: ParagraphData? = null) {

    class ParagraphData(val clickAction: ActionItemData? = null)
}
