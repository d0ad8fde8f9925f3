package com.application.zomato.user.profile.views.profile2fa.view

import java.io.Serializable

/**
 * The contact verified by the two-factor flow, handed back to the page that opened
 * [Profile2FAActivity] (extra [Profile2FAActivity.RESULT_INIT_MODEL]): what kind of contact it is,
 * the new value and the request whose code the user confirmed.
 */
class Otp2FAInitModel(
    val entityType: String?,
    val entityValue: String,
    val isdCode: String,
    val countryId: Int,
    val requestId: Int,
) : Serializable
