package com.library.zomato.ordering.dine.checkoutCart.data

import android.os.Bundle
import java.io.Serializable

/** The diner paying for a dine-in order, and whether their phone number must be verified before paying. */
data class DinePaymentUserModel(
    val name: String? = null,
    val phoneNumber: String? = null,
    val countryId: Int? = null
) : Serializable {

    /** The extras the personal details screen opens with to verify [phoneNumberData] (or this model's number). */
    fun getPhoneVerificationBundle(phoneNumberData: String?): Bundle = Bundle().apply {
        putString("name", name)
        putString("phone", phoneNumberData ?: phoneNumber)
        countryId?.let { putInt("country_id", it) }
    }
}
