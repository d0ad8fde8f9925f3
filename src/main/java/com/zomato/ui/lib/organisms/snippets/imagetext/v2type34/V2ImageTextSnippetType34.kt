package com.zomato.ui.lib.organisms.snippets.imagetext.v2type34

import android.content.Context
import android.util.AttributeSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.SnippetClickHandler
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v2 type 34: its image, title and subtitle over a bottom container; a tap on the container goes to the [interaction]. */
class V2ImageTextSnippetType34 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<V2ImageTextSnippetDataType34>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34.BottomContainer)
    }

    var interaction: Interaction? = null

    private val bottomContainer = ZTextView(context)

    init {
        addView(bottomContainer)
        bottomContainer.setOnClickListener(SnippetClickHandler(this, 1))
    }

    override fun setData(data: V2ImageTextSnippetDataType34?) {
        super.setData(data)
        AtomicViewUtils.setTextData(bottomContainer, data?.bottomContainer?.titleData)
    }
}

class V2ImageTextSnippetDataType34 : ListingSnippetData() {
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null

    class BottomContainer(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
    ) : BaseTrackingData()
}
