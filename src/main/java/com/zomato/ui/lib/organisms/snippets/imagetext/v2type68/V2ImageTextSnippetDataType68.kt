package com.zomato.ui.lib.organisms.snippets.imagetext.v2type68

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v2 type 68: an image with a title and subtitle, and an icon at the bottom right. */
class V2ImageTextSnippetDataType68 : ListingSnippetData() {
    @Expose @SerializedName("bottom_right_icon") val bottomRightIcon: IconData? = null
}
