package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The user an OTP login found, offered for linking to a social account by its [identifierHash]. */
class LoginOTPVerificationUserDetailResponse(
    @SerializedName("identifier_hash") @Expose val identifierHash: String? = null
) : Serializable
