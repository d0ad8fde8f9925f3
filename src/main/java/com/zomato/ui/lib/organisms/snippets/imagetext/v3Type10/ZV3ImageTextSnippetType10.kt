package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import android.content.Context
import android.util.AttributeSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.reviewsFeed.feed.snippets.viewholder.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData
import java.io.Serializable

/**
 * Image text snippet v3 type 10: its image, title and subtitle over a left container's text; a tap on that text
 * hands the left container's click action to the [interaction], a tap on the right container's button its button's
 * click action.
 */
class ZV3ImageTextSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ZV3ImageTextSnippetDataType10>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZV3ImageTextSnippetType10Clicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null

    val currentData get() = data

    private val leftContainer = ZTextView(context)
    private val rightButton = ZButton(context)

    init {
        addView(leftContainer)
        addView(rightButton)
        leftContainer.setOnClickListener(CrystalVideoSnippetClickListener(this, 4))
    }

    override fun setData(data: ZV3ImageTextSnippetDataType10?) {
        super.setData(data)
        AtomicViewUtils.setTextData(leftContainer, data?.leftContainer?.titleData)
        AtomicViewUtils.setupButton(rightButton, data?.rightContainerData?.getButtonData(), ClickDispatcher(this, 9))
    }
}

class ZV3ImageTextSnippetDataType10 : ListingSnippetData() {
    @Expose @SerializedName("left_container") val leftContainer: V3ImageTextType10LeftContainer? = null
    @Expose @SerializedName("right_container") val rightContainerData: V3ImageTextType10RightContainer? = null
}

/** The right container of [ZV3ImageTextSnippetDataType10]: its button. */
class V3ImageTextType10RightContainer(
    @Expose @SerializedName("button") private val buttonData: ButtonData? = null
) : Serializable {
    fun getButtonData(): ButtonData? = buttonData
}

/** The left container of [ZV3ImageTextSnippetDataType10]: its text and what a tap on it does. */
data class V3ImageTextType10LeftContainer(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable
