package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import android.content.Context
import android.util.AttributeSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Restaurant card v2 type 10: the restaurant's image, name and subtitle; a tap goes to the [interaction]. */
class ZV2RestaurantCardType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ZV2RestaurantCardDataType10>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onRestaurantClick(data: ZV2RestaurantCardDataType10?, clickAction: ActionItemData?, secondaryClickAction: ActionItemData?)
    }

    var interaction: Interaction? = null

    val currentData get() = data

    init {
        setOnClickListener(CrystalVideoSnippetClickListener(this, 10))
    }
}

class ZV2RestaurantCardDataType10 : ListingSnippetData() {
    @Expose @SerializedName("secondary_click_action") val secondaryClickAction: ActionItemData? = null
}
