package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A promo card of the menu's promo rail (the rail's items, second form). */
class MenuPromoV2Data : UniversalRvData
