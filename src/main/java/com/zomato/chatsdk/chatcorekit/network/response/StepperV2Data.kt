package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The quantity stepper of an item selection option: its labels and the count the user picked. */
data class StepperV2Data(
    @Expose @SerializedName("labels") val labels: List<String>?,
    @Expose @SerializedName("max") val max: Int?,
    @Expose @SerializedName("count") var count: Int = 0
) : Serializable
