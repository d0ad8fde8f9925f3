package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** Text snippet type 10: a title and subtitle. */
data class TextSnippetType10Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null
) : BaseSnippetData()
