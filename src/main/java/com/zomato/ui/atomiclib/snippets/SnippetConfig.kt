package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.Border
import java.io.Serializable

/**
 * How a server snippet sits in its list: its corner radii (in dp), a highlight, a border, a
 * separator after it, whether to cancel the spacing before it, and an identifier pages use to
 * find it.
 */
data class SnippetConfig(
    @SerializedName("top_radius") @Expose var topRadius: Float? = null,
    @SerializedName("bottom_radius") @Expose var bottomradius: Float? = null,
    @SerializedName("highlight_data") @Expose var highlightData: HighlightData? = null,
    @SerializedName("border") @Expose var border: Border? = null,
    @SerializedName("bottom_separator") @Expose var bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("should_remove_offset") @Expose var shouldRemoveOffset: Boolean? = null,
    @SerializedName("identifier") @Expose var identifier: String? = null,
) : Serializable
