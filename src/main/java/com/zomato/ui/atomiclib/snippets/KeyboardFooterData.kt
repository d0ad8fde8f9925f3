package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The two buttons of the bar shown above the keyboard. */
data class KeyboardFooterData(
    @SerializedName("button1") @Expose var button1Data: ButtonData? = null,
    @SerializedName("button2") @Expose var button2Data: ButtonData? = null,
) : Serializable
