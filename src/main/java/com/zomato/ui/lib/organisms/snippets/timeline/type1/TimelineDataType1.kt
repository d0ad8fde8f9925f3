package com.zomato.ui.lib.organisms.snippets.timeline.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** Timeline snippet type 1: the current step's title and subtitle, and the button of its container. */
data class TimelineDataType1(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("container_button") val containerButton: ButtonData? = null
) : BaseSnippetData()
