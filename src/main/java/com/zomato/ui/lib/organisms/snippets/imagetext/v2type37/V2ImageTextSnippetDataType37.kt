package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** The data of image text snippet v2 type 37: its right button. */
data class V2ImageTextSnippetDataType37(
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null
) : BaseSnippetData()
