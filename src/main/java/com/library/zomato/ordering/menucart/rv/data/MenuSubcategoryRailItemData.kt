package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.ZMenuCategory
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One subcategory of the menu's rail; [isSelected] marks the one in view. */
class MenuSubcategoryRailItemData(private val zMenuCategory: ZMenuCategory, var isSelected: Boolean = false) : UniversalRvData {

    fun getZMenuCategory(): ZMenuCategory = zMenuCategory

    /** Partial rebind of a rail item: only its selection changed. */
    data class Payload(val isSelected: Boolean)
}
