package com.zomato.ui.lib.organisms.snippets.pill.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One pill of [PillSnippetType2Data]: its id and title, whether it is selected, and whether picking it opens the input field. */
data class PillSnippetType2Tag(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
    @Expose @SerializedName("should_show_input_field") val shouldShowInputField: Boolean? = null
) : Serializable
