package com.zomato.ui.lib.organisms.snippets.imagetext.v2type38

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** The data of image text snippet v2 type 38, a selectable option: its [id] and whether it is selected. */
data class V2ImageTextSnippetDataType38(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null
) : BaseSnippetData()
