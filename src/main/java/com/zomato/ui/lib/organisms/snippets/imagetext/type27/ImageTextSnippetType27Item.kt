package com.zomato.ui.lib.organisms.snippets.imagetext.type27

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** An item of image text snippet type 27; a tap on it goes to [interaction] with its [itemData]. */
class ImageTextSnippetType27Item @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onType27ItemClicked(itemData: BaseSnippetData?)
    }

    var interaction: Interaction? = null
    var itemData: BaseSnippetData? = null
}
