package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A promo card of the menu's promo rail (v2); the menu's spacing rule only tells it apart by type. */
class MenuPromoV2Data : UniversalRvData, Serializable
