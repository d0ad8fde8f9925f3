package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v2 type 79: an image with a title and subtitle, what a tap does, its id and background colour. */
class V2ImageTextSnippetType79Data : ListingSnippetData() {
    @Expose @SerializedName("id") val id: String? = null
    @Expose @SerializedName("bg_color") val snippetBGColor: ColorData? = null
}
