package com.library.zomato.commonskit.phoneverification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer to "send a code to this phone": the request to quote back and whether it is verified already. */
class VerifyPhoneResponse(
    @Expose
    @SerializedName("request_id")
    val requestId: Int? = null,
    @Expose
    @SerializedName("login_required")
    val loginRequired: Int? = null,
    @Expose
    @SerializedName("verification_status")
    val verificationStatus: Int? = null
) : PhoneVerificationBaseResponse() {

    /** Same as [requestId] (0 when absent). */
    val verificationRequestId: Int
        get() = requestId ?: 0

    /** The code sent to the phone, which the code screen checks the typed one against. */
    @Expose
    @SerializedName("verification_code")
    val verificationCode: String? = null
}
