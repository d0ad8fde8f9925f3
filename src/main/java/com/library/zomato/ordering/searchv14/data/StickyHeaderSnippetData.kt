package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The snippet the search page pins above its results, with the background of the area around it
 * and the radius (dp) of the corners of the header, the gap below it and the results.
 */
class StickyHeaderSnippetData(
    @SerializedName("snippet") @Expose val stickyHeaderSnippet: SnippetResponseData? = null,
    @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null
) : Serializable
