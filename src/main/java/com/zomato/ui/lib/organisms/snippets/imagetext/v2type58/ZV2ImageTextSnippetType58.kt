package com.zomato.ui.lib.organisms.snippets.imagetext.v2type58

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.reviewsFeed.feed.snippets.viewholder.ClickDispatcher
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleButtonView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData
import java.io.Serializable

/**
 * Image text snippet v2 type 58: its image, title and subtitle over a bottom container's button; a tap on the
 * button hands the button to the [interaction].
 */
class ZV2ImageTextSnippetType58 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleButtonView<V2ImageTextSnippetDataType58>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?)
    }

    var interaction: Interaction? = null

    override fun buttonData(data: V2ImageTextSnippetDataType58?): ButtonData? = data?.bottomContainer?.buttonData

    override fun buttonClickListener(): View.OnClickListener = ClickDispatcher(this, 7)
}

class V2ImageTextSnippetDataType58 : ListingSnippetData() {
    @Expose @SerializedName("bottom_container") val bottomContainer: V2ImageTextType58BottomContainer? = null
}

/** The bottom container of [V2ImageTextSnippetDataType58]: its button. */
data class V2ImageTextType58BottomContainer(
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
) : Serializable
