/*
 * Creates full-width ZTabSnippetType4 views for tab snippet rows. Binding is left to
 * UniversalViewRenderer, since no bindView is overridden here. The interaction arrives as Any? and
 * is narrowed once per created view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalRvViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalViewRenderer
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.ZTabSnippetType4

/**
 * Draws [TabSnippetDataType4] rows as [ZTabSnippetType4]s whose tab taps go to [interaction] when it is a
 * [TabSnippetListener].
 */
class TabSnippetViewRenderer(private val interaction: Any?) :
    UniversalViewRenderer<TabSnippetDataType4>(TabSnippetDataType4::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZTabSnippetType4(parent.context)
        // as? yields null when the interaction is not a TabSnippetListener, so the view gets null
        // instead of a cast throwing.
        view.setInteraction(interaction as? TabSnippetListener)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return UniversalRvViewHolder(view, view)
    }
}
