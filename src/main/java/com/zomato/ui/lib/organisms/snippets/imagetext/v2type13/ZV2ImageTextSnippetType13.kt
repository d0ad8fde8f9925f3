package com.zomato.ui.lib.organisms.snippets.imagetext.v2type13

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.MultiTypeClickListener

/**
 * Image text snippet v2 type 13 (see [V2ImageTextSnippetDataType13]); a tap on it goes to
 * [interaction] with the bound item (through [MultiTypeClickListener] type 1).
 */
class ZV2ImageTextSnippetType13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ImageTitleSubtitleView<V2ImageTextSnippetDataType13>(context, attrs, defStyleAttr) {

    /** What a screen does when the item is tapped. */
    interface Interaction {
        fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)
    }

    /** The bound item, null before the first [setData]. */
    val currentData: V2ImageTextSnippetDataType13?
        get() = data

    init {
        setOnClickListener(MultiTypeClickListener(this, 1))
    }
}
