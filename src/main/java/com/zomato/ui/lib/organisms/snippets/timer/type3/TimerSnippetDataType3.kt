package com.zomato.ui.lib.organisms.snippets.timer.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** Timer snippet type 3: a title and a subtitle. */
data class TimerSnippetDataType3(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null
) : BaseSnippetData()
