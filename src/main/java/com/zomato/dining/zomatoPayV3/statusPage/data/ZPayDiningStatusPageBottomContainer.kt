package com.zomato.dining.zomatoPayV3.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The bottom of the pay status page: its button. */
class ZPayDiningStatusPageBottomContainer(
    @Expose @SerializedName("button") val button: ButtonData? = null
) : Serializable
