package com.zomato.ui.lib.organisms.snippets.textsnippet.type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** A listing snippet of type "text_snippet_type_15": an image, a title, a subtitle, a right button and a tap. */
class TextSnippetType15Data : ListingSnippetData() {
    @Expose @SerializedName("right_button")
    val rightButtonData: ButtonData? = null
}
