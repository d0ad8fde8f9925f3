package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData
import java.io.Serializable

/**
 * Image text snippet v3 type 77: its image, title and subtitle over a bottom container of a message and a right
 * button. A tap on the button hands its click action (else the snippet's) to the [interaction]; while the button's
 * action is disabled the tap shakes the message instead.
 */
class ZV3ImageTextSnippetType77 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ZV3ImageTextSnippetDataType77>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3ImageTextSnippetType77ButtonClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null

    val currentData get() = data

    private val bottomMessage = ZTextView(context)
    private val rightButton = ZButton(context)

    /** The view a disabled tap shakes: the bottom container's message. */
    val animationTargetView: View? get() = bottomMessage

    /** The view a tap on the button gives haptic feedback on. */
    val hapticFeedbackView: View? get() = rightButton

    init {
        addView(bottomMessage)
        addView(rightButton)
    }

    override fun setData(data: ZV3ImageTextSnippetDataType77?) {
        super.setData(data)
        AtomicViewUtils.setTextData(bottomMessage, data?.bottomContainer?.titleData)
        AtomicViewUtils.setupButton(
            rightButton, data?.bottomContainer?.rightContainer?.buttonData, CrystalVideoSnippetClickListener(this, 8)
        )
    }
}

class ZV3ImageTextSnippetDataType77 : ListingSnippetData() {
    @Expose @SerializedName("bottom_container") val bottomContainer: V3ImageTextType77BottomContainer? = null
}

/** The bottom container of [ZV3ImageTextSnippetDataType77]: a message and, at its right, a button. */
data class V3ImageTextType77BottomContainer(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("right_container") val rightContainer: V3ImageTextType77RightContainer? = null
) : Serializable

/** The right part of [V3ImageTextType77BottomContainer]: its button. */
data class V3ImageTextType77RightContainer(
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
) : Serializable
