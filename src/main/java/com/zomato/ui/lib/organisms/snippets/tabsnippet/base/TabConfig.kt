package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Configuration of a tab snippet: its id and whether it sticks to the top while the list scrolls.
 */
data class TabConfig(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("should_stick_to_top_on_scroll")
    val shouldStickToTopOnScroll: Boolean? = null
) : Serializable
