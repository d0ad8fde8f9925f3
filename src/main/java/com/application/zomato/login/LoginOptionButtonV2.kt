package com.application.zomato.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A sign-in option of the login page ("facebook", "google", "email"); only an [enabled] true option can be used. */
class LoginOptionButtonV2(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("enabled") @Expose val enabled: Boolean? = null
) : Serializable
