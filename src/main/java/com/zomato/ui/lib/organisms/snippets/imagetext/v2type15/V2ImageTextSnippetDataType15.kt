package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v2 type 15: an image with a title and subtitle, and a right action button. */
class V2ImageTextSnippetDataType15 : ListingSnippetData() {
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null
}
