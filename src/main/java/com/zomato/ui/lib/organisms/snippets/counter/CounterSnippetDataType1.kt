package com.zomato.ui.lib.organisms.snippets.counter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** Counter snippet type 1: a title and the button that submits the count. */
data class CounterSnippetDataType1(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("submit_button") val btnSubmitData: ButtonData? = null
) : BaseSnippetData()
