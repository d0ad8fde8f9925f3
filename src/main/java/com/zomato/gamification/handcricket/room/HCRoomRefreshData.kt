package com.zomato.gamification.handcricket.room

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A refresh event of the hand cricket room: whether the room closes, or only stops its live updates. */
data class HCRoomRefreshData(
    @SerializedName("should_finish") @Expose val shouldFinish: Boolean? = null,
    @SerializedName("should_unsubscribe_mqtt") @Expose val shouldUnsubscribeMqtt: Boolean? = null,
) : Serializable
