package com.zomato.gamification.handcricket.gameplay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The game as a whole; [rematchConfig] is what the end of a match offers. */
data class HCGameState(
    @SerializedName("rematch_config") @Expose val rematchConfig: RematchConfig? = null,
) : Serializable {

    /** The rematch offer: the bottom button shown once the match's own bottom button was used. */
    data class RematchConfig(
        @SerializedName("bottom_container") @Expose val bottomContainer: CenterContainer.ButtonContainer? = null,
    ) : Serializable
}
