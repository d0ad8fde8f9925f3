package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** The data of restaurant card v2 type 7: the items at its bottom. */
data class V2RestaurantCardDataType7(
    @Expose @SerializedName("bottom_items") val bottomItems: List<ImageTitleWithGradientData>? = null
) : BaseSnippetData()
