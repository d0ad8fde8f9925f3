package com.zomato.ui.lib.organisms.snippets.imagetext.v2type38

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A selectable option of image text snippet v2 type 38; shown selected when its data is, a tap goes to [interaction]. */
class V2ImageTextSnippetType38View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface Interaction {
        fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?)
    }

    var data: V2ImageTextSnippetDataType38? = null
        private set

    fun setData(data: V2ImageTextSnippetDataType38?) {
        this.data = data
        isSelected = data?.isSelected == true
    }
}
