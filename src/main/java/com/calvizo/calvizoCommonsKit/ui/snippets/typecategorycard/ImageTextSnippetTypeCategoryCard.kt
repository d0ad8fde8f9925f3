package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A card of one help category; a tap goes to the page's [Listener] with the [category]. */
class ImageTextSnippetTypeCategoryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    var category: String? = null

    interface Listener {
        fun onCardClicked(category: String?)
    }
}
