package com.zomato.gamification.handcricket.room

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.gamification.handcricket.gameplay.CenterContainer
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** What the hand cricket room shows: the game's centre part and the button under it. */
data class HCRoomState(
    @SerializedName("center_container") @Expose val centerContainer: CenterContainer? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null,
) : Serializable {

    data class BottomContainer(
        @SerializedName("button") @Expose val button: ButtonData? = null,
    ) : Serializable
}
