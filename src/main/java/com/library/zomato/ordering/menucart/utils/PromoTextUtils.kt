package com.library.zomato.ordering.menucart.utils

import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils

/** Offer texts say "coupon" where the app's config asks for it, else "promo". */
object PromoTextUtils {

    const val KEY_SHOW_COUPON_TEXT = "show_coupon_text"

    fun getPromoOrCouponText(promoRes: Int, couponRes: Int): String =
        ResourceUtils.getString(if (BasePreferencesManager.getBoolean(KEY_SHOW_COUPON_TEXT, false)) couponRes else promoRes)
}
