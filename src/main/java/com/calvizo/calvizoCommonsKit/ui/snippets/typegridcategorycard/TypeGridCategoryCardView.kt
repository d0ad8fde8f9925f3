/*
 * Shows the title of an ImageTextSnippetDataTypeCategoryGrid and keeps the data in cardData. On
 * each bind it installs a MultiClickListener built from interaction and this view. interaction
 * comes from the constructor or a later assignment and must be in place before setData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typegridcategorycard

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.red.screens.cancelmembership.MultiClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A card of a category grid ([ImageTextSnippetDataTypeCategoryGrid]); a tap goes to [interaction] with its [cardData]. */
class TypeGridCategoryCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onTypeGridCategoryCardClicked(data: ImageTextSnippetDataTypeCategoryGrid?)
    }

    var cardData: ImageTextSnippetDataTypeCategoryGrid? = null
        private set

    private val titleView = ZTextView(context)

    init {
        addView(titleView)
    }

    fun setData(data: ImageTextSnippetDataTypeCategoryGrid?) {
        cardData = data
        AtomicViewUtils.setTextData(titleView, data?.title)
        // Replaces any earlier click listener on this view; the interaction passed is the value
        // held at this call.
        setOnClickListener(MultiClickListener(2, interaction, this))
    }
}
