package com.zomato.ui.lib.organisms.snippets.imagetext.type40

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** An item of image text snippet type 40; a tap on it goes to [interaction] with its [itemData]. */
class ImageTextSnippetType40Item @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onType40ItemClicked(itemData: ImageTextSnippetDataType40?)
    }

    var interaction: Interaction? = null
    var itemData: ImageTextSnippetDataType40? = null
}
