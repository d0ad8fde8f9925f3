package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** Multiline text snippet type 1: a title over several lines of text, and a bottom button. */
data class MultilineTextSnippetDataType1(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitles") val subtitles: List<TextData>? = null,
    @Expose @SerializedName("bottom_button") val bottomButtonData: ButtonData? = null
) : BaseSnippetData()
