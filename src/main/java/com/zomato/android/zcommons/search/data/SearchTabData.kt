package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A tab of a search page: its config (id, stickiness) and the tab snippet drawn for it. */
class SearchTabData(
    @SerializedName("config") @Expose var tabConfig: TabConfig? = null,
    @SerializedName("tab_snippet") @Expose var tabSnippet: SnippetResponseData? = null
) : Serializable
