package com.application.zomato.brandreferral.repo

import java.io.Serializable

/**
 * How the referral page opens: [type] "collect" for the page shown after a coupon is collected
 * (its content comes with the intent), and the params the page is asked for with.
 */
data class BrandReferralInitModel(
    val type: String? = null,
    val postbackParams: String? = null
) : Serializable
