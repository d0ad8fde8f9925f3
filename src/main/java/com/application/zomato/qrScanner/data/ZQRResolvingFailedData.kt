package com.application.zomato.qrScanner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Why a scanned or typed code could not be resolved, as the server words it. */
data class ZQRResolvingFailedData(
    @SerializedName("message") @Expose val message: String? = null,
) : Serializable
