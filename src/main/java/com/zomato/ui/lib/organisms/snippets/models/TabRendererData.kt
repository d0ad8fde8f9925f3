package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A tab of a switch: its [title] and the text button shown at the switch's end while it is selected. */
data class TabRendererData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("end_button") val endButton: ButtonData? = null
) : Serializable
