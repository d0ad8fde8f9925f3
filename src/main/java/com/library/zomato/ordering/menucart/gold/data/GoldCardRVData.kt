package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The Gold membership card row of the cart. */
class GoldCardRVData : UniversalRvData
