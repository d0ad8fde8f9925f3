package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to an OTP check: status "success" with the logged-in user's token and id, or a message. */
class LoginOTPVerificationResponse : Serializable {
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("message") @Expose var message: String? = null
    @SerializedName("access_token") @Expose var token: String? = null
    @SerializedName("user_id") @Expose var userId: Int = 0

    val isSuccess: Boolean get() = status == "success"
}
