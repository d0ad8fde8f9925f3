package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import android.content.Context
import android.util.AttributeSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.SnippetClickHandler
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/**
 * Image text snippet v2 type 65: its image, title and subtitle, and the button of its top container;
 * a tap on the snippet and a tap on the button each go to the [interaction].
 */
class V2ImageTextSnippetType65 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ZV2ImageTextSnippetType65Data>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV2ImageTextSnippetType65Clicked(clickAction: ActionItemData?, data: ZV2ImageTextSnippetType65Data?)

        fun onV2ImageTextSnippetType65ButtonClicked(clickAction: ActionItemData?, data: ZV2ImageTextSnippetType65Data?)
    }

    var interaction: Interaction? = null

    private val topButton = ZButton(context)

    init {
        addView(topButton, 0)
        setOnClickListener(SnippetClickHandler(this, 3))
    }

    override fun setData(data: ZV2ImageTextSnippetType65Data?) {
        super.setData(data)
        AtomicViewUtils.setupButton(topButton, data?.topContainer?.button, ImageTextClickListener(this, 5))
    }
}

/** The data of image text snippet v2 type 65; [id] names the snippet. */
class ZV2ImageTextSnippetType65Data : ListingSnippetData() {
    @Expose @SerializedName("id") val id: String? = null
    @Expose @SerializedName("top_container") val topContainer: TopContainer? = null

    /** The strip above the snippet's image: its [button]. */
    class TopContainer {
        @Expose @SerializedName("button") val button: ButtonData? = null
    }
}
