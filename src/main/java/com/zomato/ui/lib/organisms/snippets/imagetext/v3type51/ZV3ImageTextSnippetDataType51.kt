package com.zomato.ui.lib.organisms.snippets.imagetext.v3type51

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v3 type 51, one of the menu's listing snippets. */
class ZV3ImageTextSnippetDataType51 : ListingSnippetData() {
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null
}
