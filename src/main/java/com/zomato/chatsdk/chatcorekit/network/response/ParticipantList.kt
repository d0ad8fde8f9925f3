package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The people in a conversation. */
data class ParticipantList(
    @Expose @SerializedName("participants") val participants: List<String>?
) : Serializable
