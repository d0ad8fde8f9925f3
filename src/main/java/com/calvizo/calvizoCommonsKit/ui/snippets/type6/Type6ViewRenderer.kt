/*
 * Supplies the recycler adapter with holders for CrystalSnippetDataType6 items, each a new
 * CrystalSnippetType6View that shares one interaction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalRvViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalViewRenderer

class Type6ViewRenderer(val interaction: Type6Interaction, viewType: Int = 1) :
    UniversalViewRenderer<CrystalSnippetDataType6>(CrystalSnippetDataType6::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val element = CrystalSnippetType6View(parent.context, interaction = interaction)
        // Full parent width and content height, set here because the view is built from a context
        // alone and has no layout params yet.
        element.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return UniversalRvViewHolder(element, element)
    }
}
