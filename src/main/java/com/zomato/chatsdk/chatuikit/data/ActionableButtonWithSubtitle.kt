package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A chat button with a line of text over it. */
data class ActionableButtonWithSubtitle(
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("button") val actionButton: ActionableButton? = null
) : Serializable
