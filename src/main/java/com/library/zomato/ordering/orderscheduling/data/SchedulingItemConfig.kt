/*
 * Holds default tab and item positions plus selected and unselected title colours, all nullable,
 * for rendering scheduling items.
 */
package com.library.zomato.ordering.orderscheduling.data

import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class SchedulingItemConfig(
    val defaultTabPosition: Int?,
    val defaultItemPosition: Int?,
    val selectedTitleColor: ColorData?,
    val unselectedTitleColor: ColorData?):Serializable
