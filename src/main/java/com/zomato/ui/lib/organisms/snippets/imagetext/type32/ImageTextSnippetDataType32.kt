package com.zomato.ui.lib.organisms.snippets.imagetext.type32

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet type 32: an image with a title and subtitle, and a bottom button. */
class ImageTextSnippetDataType32 : ListingSnippetData() {
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null
}
