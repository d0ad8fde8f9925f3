package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import android.content.Context
import android.util.AttributeSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.SnippetClickHandler
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v2 type 65: its image, title and subtitle; a tap goes to the [interaction]. */
class V2ImageTextSnippetType65 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ZV2ImageTextSnippetType65Data>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV2ImageTextSnippetType65Clicked(clickAction: ActionItemData?, data: ZV2ImageTextSnippetType65Data?)
    }

    var interaction: Interaction? = null

    init {
        setOnClickListener(SnippetClickHandler(this, 3))
    }
}

/** The data of image text snippet v2 type 65; [id] names the snippet. */
class ZV2ImageTextSnippetType65Data : ListingSnippetData() {
    @Expose @SerializedName("id") val id: String? = null
}
