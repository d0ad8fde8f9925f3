/*
 * Builds and binds the recommended searches rail as one row of a list. createViewHolder makes an
 * empty vertical LinearLayout, and bindView fills it with a title text view and then one text view
 * per item, in list order. Each item is linked to its rail through parentData before its click
 * listener is set.
 */
package com.zomato.android.zcommons.search.renderers

import android.view.ViewGroup
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.Type6ClickListener
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.RecommendedSearchViewHolder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import java.io.Serializable

/**
 * The recommended searches rail of the auto-suggest page: its title over one row per item; a tap
 * on an item searches for it through the page, the holder's [interaction].
 */
class RecommendedSearchViewRenderer(private val interaction: RecommendedSearchViewHolder.Interaction?) :
    ViewRenderer<RecommendedSearchViewRenderer.Data, RecommendedSearchViewHolder>(Data::class.java) {

    /** The rail as a row of the page's list. */
    data class Data(val data: AutoSuggestData.RecommendedSearchData) : UniversalRvData, Serializable

    override fun createViewHolder(parent: ViewGroup): RecommendedSearchViewHolder {
        val rail = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return RecommendedSearchViewHolder(rail, interaction)
    }

    override fun bindView(item: Data, holder: RecommendedSearchViewHolder) {
        val rail = holder.itemView as LinearLayout
        // Recycled holders keep the views of the rail they last showed. Clearing first means a
        // holder that showed 3 items and is rebound with 2 shows the title and 2 rows, not 6
        // views.
        rail.removeAllViews()
        val title = ZTextView(rail.context)
        AtomicViewUtils.setTextData(title, item.data.title)
        rail.addView(title)
        // A null items list leaves only the title. parentData is set again on every bind, so an
        // item points to the rail it is in now.
        item.data.items?.forEach { searchItem ->
            searchItem.parentData = item.data
            val row = ZTextView(rail.context)
            AtomicViewUtils.setTextData(row, searchItem.title)
            row.setOnClickListener(Type6ClickListener(1, item, holder, searchItem))
            rail.addView(row)
        }
    }
}
