package com.library.zomato.commonskit.phoneverification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the server answers to a phone verification request: a status (1 for success) and messages. */
open class PhoneVerificationBaseResponse(
    @Expose
    @SerializedName("status")
    val status: Int? = null,
    @Expose
    @SerializedName("message")
    val message: String? = null,
    @Expose
    @SerializedName("error_message")
    val errorMessage: String? = null
) : Serializable {

    /** Whether the server sent the code (status 1). */
    fun isRequestOtpSuccess(): Boolean = status == 1
}
