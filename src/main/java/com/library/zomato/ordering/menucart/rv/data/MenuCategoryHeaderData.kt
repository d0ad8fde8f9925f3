package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The header row of a menu category. */
class MenuCategoryHeaderData : UniversalRvData
