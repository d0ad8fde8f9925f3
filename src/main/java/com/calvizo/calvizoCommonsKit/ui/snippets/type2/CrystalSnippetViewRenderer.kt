/*
 * Registers CrystalSnippetDataType2 items under a view type, which defaults to 1. For each holder
 * it builds a CrystalSnippetView that is handed the renderer's single interaction, so every view
 * this renderer creates reports clicks to the same callback.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalRvViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

class CrystalSnippetViewRenderer(
    val interaction: CrystalSnippetInteraction,
    viewType: Int = 1,
) : UniversalViewRenderer<CrystalSnippetDataType2>(
    CrystalSnippetDataType2::class.java,
    viewType,
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val itemView = CrystalSnippetView(
            context = parent.context,
            interaction = interaction,
        )

        // Items fill the list's width and take their height from their content; the params are set
        // before the holder is returned.
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return UniversalRvViewHolder(itemView, itemView)
    }

}
