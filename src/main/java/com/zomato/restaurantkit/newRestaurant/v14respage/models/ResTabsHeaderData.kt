package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The header over the restaurant page's tabs: the icon at its right and the action of a tap on it. */
data class ResTabsHeaderData(
    val rightButton: IconData? = null
) : UniversalRvData {
    val rightIcon: IconData? get() = rightButton
}
