package com.calvizo.calvizoCommonsKit.ui.snippets.typegridcategorycard

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.red.screens.cancelmembership.MultiClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.TypeCategoryGridData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A card of a category grid ([TypeCategoryGridData]); a tap goes to [interaction] with its [cardData]. */
class TypeGridCategoryCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onTypeGridCategoryCardClicked(data: TypeCategoryGridData?)
    }

    var cardData: TypeCategoryGridData? = null
        private set

    private val titleView = ZTextView(context)

    init {
        addView(titleView)
    }

    fun setData(data: TypeCategoryGridData?) {
        cardData = data
        AtomicViewUtils.setTextData(titleView, data?.title)
        setOnClickListener(MultiClickListener(2, interaction, this))
    }
}
