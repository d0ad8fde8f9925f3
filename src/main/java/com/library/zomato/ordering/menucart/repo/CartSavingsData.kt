package com.library.zomato.ordering.menucart.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** What the cart saves; [timedOfferData] is an offer that holds until its end time. */
class CartSavingsData(
    @SerializedName("timed_offer_data") @Expose val timedOfferData: TimedOfferData? = null
)

/** An offer of the cart that ends at [endTime] (epoch ms). */
class TimedOfferData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("end_time") @Expose val endTime: Long? = null
)
