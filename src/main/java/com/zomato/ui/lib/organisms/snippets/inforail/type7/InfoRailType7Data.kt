package com.zomato.ui.lib.organisms.snippets.inforail.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Info rail type 7: an image with a title and subtitle, and a button. */
class InfoRailType7Data : ListingSnippetData() {
    @Expose @SerializedName("button") val button: ButtonData? = null
}
