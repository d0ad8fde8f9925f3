package com.zomato.android.zcommons.search.renderers

import android.view.ViewGroup
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.SnippetClickListener
import com.zomato.android.zcommons.search.data.AutoSuggestItemData
import com.zomato.android.zcommons.search.viewholders.AutoSuggestGenericViewHolder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import java.io.Serializable

/**
 * A generic suggestion row of the auto-suggest page: its title over its sub text; a tap opens the
 * row's deeplink or runs its action (else its right button's) through [actionsListener].
 */
class AutoSuggestionGenericRenderer(
    private val interaction: AutoSuggestGenericViewHolder.Interaction?,
    private val actionsListener: AutoSuggestGenericViewHolder.ActionsListener?
) : ViewRenderer<AutoSuggestionGenericRenderer.Data, AutoSuggestGenericViewHolder>(Data::class.java) {

    /** The suggestion as a row of the page's list. */
    data class Data(val data: AutoSuggestItemData) : UniversalRvData, Serializable

    override fun createViewHolder(parent: ViewGroup): AutoSuggestGenericViewHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(ZTextView(context))
            addView(ZTextView(context))
        }
        return AutoSuggestGenericViewHolder(row, interaction, actionsListener)
    }

    override fun bindView(item: Data, holder: AutoSuggestGenericViewHolder) {
        val row = holder.itemView as LinearLayout
        AtomicViewUtils.setTextData(row.getChildAt(0) as ZTextView, item.data.title)
        AtomicViewUtils.setTextData(row.getChildAt(1) as ZTextView, item.data.subText)
        row.setOnClickListener(SnippetClickListener(item.data.clickAction, 1, holder, item))
    }
}
