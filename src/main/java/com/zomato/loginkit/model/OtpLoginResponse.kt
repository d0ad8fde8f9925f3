package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to an OTP sent to a phone: status "success" with the page's timings, or a message. */
class OtpLoginResponse : Serializable {
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("message") @Expose var message: String? = null
    @SerializedName("meta_data") @Expose var metaData: LoginPageMetaData? = null

    val isSuccess: Boolean get() = status == "success"
}
