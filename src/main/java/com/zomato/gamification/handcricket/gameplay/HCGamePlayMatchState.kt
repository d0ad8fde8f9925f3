package com.zomato.gamification.handcricket.gameplay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One state of a hand cricket match as the server sends it: the buttons the player has now. */
data class HCGamePlayMatchState(
    @SerializedName("center_container") @Expose val centerContainer: CenterContainer? = null,
) : Serializable
