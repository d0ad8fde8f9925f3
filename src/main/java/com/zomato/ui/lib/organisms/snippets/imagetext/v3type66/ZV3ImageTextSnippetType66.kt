/*
 * Shows a listing snippet over a button and supplies the base view's button hooks: the data's
 * button, and a SnippetClickHandler built from this view and type 5 as the button's click
 * listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type66

import android.content.Context
import android.util.AttributeSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleButtonView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.SnippetClickHandler
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v3 type 66: its image, title and subtitle over a button; the button's action goes to the [interaction]. */
class ZV3ImageTextSnippetType66 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleButtonView<ZV3ImageTextSnippetDataType66>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3ImageTextSnippetType66Click(clickAction: ActionItemData?)
    }

    /**
     * Null until the host sets it.
     */
    var interaction: Interaction? = null

    /**
     * Null data, or a payload without a "button" key, gives a null ButtonData.
     */
    override fun buttonData(data: ZV3ImageTextSnippetDataType66?) = data?.buttonData

    /**
     * Each call builds a new handler.
     */
    override fun buttonClickListener() = SnippetClickHandler(this, 5)
}

/**
 * Adds only the button to the listing fields.
 */
class ZV3ImageTextSnippetDataType66 : ListingSnippetData() {
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
}
