package com.zomato.android.zcommons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The status ("success" / "failed") and message every server reply carries. */
open class BaseResponse(
    @SerializedName("status") @Expose var status: String? = null,
    @SerializedName("message") @Expose var message: String? = null
) : Serializable
