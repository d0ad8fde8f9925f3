package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The trivia server's status answer: its clock when it answered. */
class TriviaServerStatusResponseData(
    @SerializedName("current_server_timestamp") @Expose private val currentServerTimestamp: Long? = null
) : Serializable {

    fun getCurrentServerTimestamp(): Long? = currentServerTimestamp
}
