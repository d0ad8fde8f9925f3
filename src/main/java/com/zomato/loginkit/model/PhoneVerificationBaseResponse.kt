package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to a phone number's verification: status "success", or a message. */
class PhoneVerificationBaseResponse : Serializable {
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("message") @Expose var message: String? = null

    val isSuccess: Boolean get() = status == "success"
}
