package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import android.content.Context
import android.util.AttributeSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleButtonView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.SnippetClickHandler
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardData12
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Restaurant card v2 type 13: the restaurant's image, name and subtitle with the button of its rating container, whose action goes to the [interaction]. */
class ZV2ResCardType13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleButtonView<ZV2ResCardData13>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZV2ResType13RightButtonClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null

    override fun buttonData(data: ZV2ResCardData13?) = data?.ratingContainerData?.rightButton

    override fun buttonClickListener() = SnippetClickHandler(this, 8)
}

class ZV2ResCardData13 : ListingSnippetData() {
    @Expose @SerializedName("rating_container") val ratingContainerData: ZV2ResCardData12.RatingContainerData? = null
}
