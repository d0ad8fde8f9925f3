package com.library.zomato.ordering.crystal.repository

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Where an order's refund went: the message and its detail line. */
class CrystalRefundModel : Serializable {
    @SerializedName("refund_to_zcredits_string")
    @Expose
    var refundToZcreditsString: String? = null

    @SerializedName("refund_to_zcredits_sub_string")
    @Expose
    var refundToZcreditsSubString: String? = null
}
