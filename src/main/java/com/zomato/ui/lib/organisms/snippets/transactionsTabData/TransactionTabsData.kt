package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabData
import java.io.Serializable

/** The tabs of a transactions page (e.g. credits and debits) and the one selected. */
data class TransactionTabsData(
    @Expose @SerializedName("tabs") val tabs: List<TabData>? = null,
    @Expose @SerializedName("selected_index") val selectedIndex: Int? = null
) : Serializable
