package com.library.zomato.ordering.menucart.rv

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The menu's rail of subcategories. */
class MenuSubcategoryRailData : UniversalRvData
