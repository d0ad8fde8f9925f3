package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The Gold membership card row of the cart of restaurant [resId], in the user's gold state [goldStateData]. */
class GoldCardRVData(
    val goldStateData: GoldStateData?,
    val resId: Int?
) : UniversalRvData
