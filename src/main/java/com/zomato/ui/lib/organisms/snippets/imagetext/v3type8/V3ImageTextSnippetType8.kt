package com.zomato.ui.lib.organisms.snippets.imagetext.v3type8

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

/** Image text snippet v3 type 8: an item with a button at its bottom; taps go to the screen's [Listener]. */
class V3ImageTextSnippetType8 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onV3ImageTextSnippetType8ItemClicked(clickAction: ActionItemData?)
    }

    var itemData: V3ImageTextSnippetType8ItemData? = null
}

/** The item of image text snippet v3 type 8: what a tap does and the button at its bottom. */
data class V3ImageTextSnippetType8ItemData(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null
) : BaseSnippetData(), Serializable
