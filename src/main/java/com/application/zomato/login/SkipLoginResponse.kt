package com.application.zomato.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to skipping login: a status and a guest token inside "response". */
class SkipLoginResponse : Serializable {
    @SerializedName("response") @Expose var response: Container? = null

    class Container : Serializable {
        @SerializedName("status") @Expose var status: String? = null
        @SerializedName("token") @Expose var token: String? = null
    }
}
