package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The header row of a menu category: the category [id] and its [title]. */
class MenuCategoryHeaderData(
    val id: String = "",
    val title: String? = null,
) : UniversalRvData
