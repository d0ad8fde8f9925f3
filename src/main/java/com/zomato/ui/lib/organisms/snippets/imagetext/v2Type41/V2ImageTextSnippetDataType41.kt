package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v2 type 41: an image with a title and subtitle, and a button. */
class V2ImageTextSnippetDataType41 : ListingSnippetData() {
    @Expose @SerializedName("button") val button: ButtonData? = null
}
