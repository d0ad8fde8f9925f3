package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The highlight (a dot) over an icon; [shouldHide] once it has been tapped away. */
data class HighlightConfigData(
    @Expose @SerializedName("should_hide") var shouldHide: Boolean? = null
) : Serializable
