/*
 * Builds choose-snippet option rows in code, without a layout file: each row is a bare RadioButton
 * wrapped in a ChooseSnippetItemVH, and all binding is left to that holder.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseSnippetItemInteraction
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseSnippetItemVH
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseSnippetItemData

/** The rows of choose-snippet options; a tapped option goes to [interaction]. */
class ChooseSnippetItemVR(
    private val interaction: ChooseSnippetItemInteraction?
) : ViewRenderer<ChooseSnippetItemData, ChooseSnippetItemVH>(ChooseSnippetItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ChooseSnippetItemVH {
        val row = RadioButton(parent.context).apply {
            val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            // Base spacing goes at the sides and half of it above and below, so a base of 16 px
            // gives 16 px left and right and 8 px top and bottom.
            setPadding(padding, padding / 2, padding, padding / 2)
            // RecyclerView params are needed because the view is made without a parent; the row
            // fills the list's width and wraps its text.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ChooseSnippetItemVH(row, interaction)
    }

    override fun bindView(item: ChooseSnippetItemData, holder: ChooseSnippetItemVH) = holder.bind(item)
}
