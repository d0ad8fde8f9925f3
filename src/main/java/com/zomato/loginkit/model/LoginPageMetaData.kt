package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The login page's timings and texts: seconds before an OTP may be sent again, and a disclaimer. */
class LoginPageMetaData : Serializable {
    @SerializedName("retry_interval") @Expose var retryInterval: Int = 0
    @SerializedName("disclaimer_text") @Expose var disclaimerText: String? = null

    /** Takes the values of [other] (a newer answer's); a null one leaves these as they are. */
    fun copy(other: LoginPageMetaData?) {
        other ?: return
        retryInterval = other.retryInterval
        disclaimerText = other.disclaimerText
    }
}
