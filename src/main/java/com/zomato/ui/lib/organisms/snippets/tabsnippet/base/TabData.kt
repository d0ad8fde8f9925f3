package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What a tab of a tab snippet opens: [data] is the tab's page data (a sub tab's provider on home).
 */
data class TabData(
    @Expose
    @SerializedName("data")
    val data: Any? = null
) : Serializable
