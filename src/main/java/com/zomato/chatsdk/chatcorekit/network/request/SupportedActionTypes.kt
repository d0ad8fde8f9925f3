package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The callback actions a session can be opened for; sent by their serialized names. */
enum class SupportedActionTypes {
    @SerializedName("request_callback") REQUEST_CALLBACK
}
