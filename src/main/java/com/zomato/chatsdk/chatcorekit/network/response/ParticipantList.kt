package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The people in a conversation. */
data class ParticipantList(
    @Expose @SerializedName("participants") val participants: List<Participant>?
) : Serializable {

    /** One person of the conversation and where their presence is published. */
    data class Participant(
        @Expose @SerializedName("userId") val userId: String?,
        @Expose @SerializedName("clientId") val clientId: Int?,
        @Expose @SerializedName("name") val name: String?,
        @Expose @SerializedName("photoUrl") val photoUrl: String?,
        @Expose @SerializedName("presence") val presence: Presence?,
    ) : Serializable

    data class Presence(
        @Expose @SerializedName("currentStatus") val currentStatus: CurrentStatus?,
        @Expose @SerializedName("presencePubsubInfo") val presencePubsubInfo: PresencePubsubInfo?,
    ) : Serializable

    /** [status] 1 is online; [lastSeenTime] (ms) is when an offline participant was last seen, 0 when unknown. */
    data class CurrentStatus(
        @Expose @SerializedName("status") val status: Int?,
        @Expose @SerializedName("lastSeenTime") val lastSeenTime: Long?,
    ) : Serializable

    /** The MQTT topic the participant's presence changes are published on. */
    data class PresencePubsubInfo(
        @Expose @SerializedName("topic") val topic: String?,
        @Expose @SerializedName("qos") val qos: Int?,
    ) : Serializable
}
