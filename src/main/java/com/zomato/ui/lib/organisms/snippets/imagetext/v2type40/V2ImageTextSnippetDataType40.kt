package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData
import java.io.Serializable

/** Image text snippet v2 type 40: an image with a title and subtitle, and a bottom container with a second button. */
class V2ImageTextSnippetDataType40 : ListingSnippetData() {
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null

    /** The bottom strip of the snippet: its second button. */
    data class BottomContainer(
        @Expose @SerializedName("button2") val button2Data: ButtonData? = null
    ) : Serializable
}
