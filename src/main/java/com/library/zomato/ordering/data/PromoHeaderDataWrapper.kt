package com.library.zomato.ordering.data

import com.library.zomato.ordering.newpromos.repo.PromoHeaderData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list row holding the promo header ([promoHeaderData]) of the menu or cart. */
class PromoHeaderDataWrapper(val promoHeaderData: PromoHeaderData?) : UniversalRvData
