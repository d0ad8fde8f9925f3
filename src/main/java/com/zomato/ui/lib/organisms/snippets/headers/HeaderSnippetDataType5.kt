package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Header snippet type 5: a collapsing header; [expandedSnippetData] is what it shows while expanded. */
data class HeaderSnippetDataType5(
    @Expose @SerializedName("expanded_snippet") val expandedSnippetData: SnippetResponseData? = null
) : BaseSnippetData()
