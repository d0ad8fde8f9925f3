package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The nutritional info row of a dish; [currentlyExpanded] tells whether its details show. */
class NutritionalInfoData(
    var currentlyExpanded: Boolean = false,
    val nutritionSnippetPosition: Int? = null
) : UniversalRvData
