package com.library.zomato.ordering.menucart.models

import com.library.zomato.ordering.data.ZMenuCategory
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A collapsible row of the menu with id [id] for [category]; [expand] says whether it opens. */
data class MenuCollapsibleItemData(
    val id: String?,
    val category: ZMenuCategory?,
    val expand: Boolean
) : UniversalRvData
