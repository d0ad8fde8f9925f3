package com.zomato.gamification.handcricket.teamselection

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The server's answer to a chosen team: what opens next (the game's room, usually). */
data class TeamSubmissionResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("action") @Expose val action: ActionItemData? = null,
) : Serializable
