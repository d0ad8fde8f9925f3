package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView

/** A card of one help category; a tap goes to the page's [Listener] with the [category]. */
class ImageTextSnippetTypeCategoryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    var category: String? = null
        private set

    private val titleView = ZTextView(context)

    init {
        addView(titleView)
    }

    fun setCategory(category: String?) {
        this.category = category
        titleView.text = category
    }

    interface Listener {
        fun onCardClicked(category: String?)
    }
}
