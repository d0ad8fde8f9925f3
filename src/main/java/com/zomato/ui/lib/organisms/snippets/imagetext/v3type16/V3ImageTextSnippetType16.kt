/*
 * Fills in the hooks of ImageTitleSubtitleButtonView. The button comes from the data's button
 * field, and its taps go to a CrystalVideoSnippetClickListener with the tag 5. This class sets no
 * click listener on the whole view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type16

import android.content.Context
import android.util.AttributeSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleButtonView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v3 type 16: its image, title and subtitle over a button; a tap on the button goes to the [interaction]. */
class V3ImageTextSnippetType16 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleButtonView<V3ImageTextSnippetDataType16>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?)
    }

    /**
     * Null until a screen sets it.
     */
    var interaction: Interaction? = null

    /**
     * Reads the parent's data on each access.
     */
    val currentData get() = data

    /**
     * Returns null when either the data or its button is null.
     */
    override fun buttonData(data: V3ImageTextSnippetDataType16?) = data?.buttonData

    /**
     * Each call builds a new listener instance.
     */
    override fun buttonClickListener() = CrystalVideoSnippetClickListener(this, 5)
}

/**
 * Gson fills buttonData from the "button" key and leaves it null when that key is absent.
 */
class V3ImageTextSnippetDataType16 : ListingSnippetData() {
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
}
