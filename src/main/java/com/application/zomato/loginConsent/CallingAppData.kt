package com.application.zomato.loginConsent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The app that asked for consent: the client id it passed, its package name and the signing
 * certificates of that package (as hex strings). Sent as the body of the consent request.
 */
data class CallingAppData(
    @SerializedName("client_id") @Expose val clientId: String,
    @SerializedName("package_name") @Expose val packageName: String,
    @SerializedName("certificates") @Expose val certificates: List<String>
) : Serializable
