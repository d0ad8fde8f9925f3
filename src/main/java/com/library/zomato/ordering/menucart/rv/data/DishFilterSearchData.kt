package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The menu's dish search and filter bar row. */
class DishFilterSearchData : UniversalRvData
