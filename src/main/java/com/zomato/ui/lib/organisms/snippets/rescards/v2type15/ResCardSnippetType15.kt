package com.zomato.ui.lib.organisms.snippets.rescards.v2type15

import android.content.Context
import android.util.AttributeSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Restaurant card v2 type 15: the restaurant's image, name and subtitle; a tap goes to the [interaction]. */
class ResCardSnippetType15 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<V2RestaurantCardDataType15>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onRestaurantClick(data: V2RestaurantCardDataType15?, clickAction: ActionItemData?, secondaryClickAction: ActionItemData?)
    }

    var interaction: Interaction? = null

    val currentData get() = data

    init {
        setOnClickListener(SnippetClickListener(this, 15))
    }
}

class V2RestaurantCardDataType15 : ListingSnippetData() {
    @Expose @SerializedName("secondary_click_action") val secondaryClickAction: ActionItemData? = null
}
