package com.zomato.ui.lib.organisms.snippets.pill.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** Pill snippet type 2: a row of pills, one selected at a time, and the text typed for the selected one. */
data class PillSnippetType2Data(
    @Expose @SerializedName("tags") val tags: List<PillSnippetType2Tag>? = null,
    @Expose @SerializedName("selected_pill_id") var selectedPillId: String? = null,
    @Expose @SerializedName("input_text") var inputText: String? = null
) : BaseSnippetData()
