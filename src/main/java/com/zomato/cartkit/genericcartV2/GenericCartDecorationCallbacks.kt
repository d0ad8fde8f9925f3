package com.zomato.cartkit.genericcartV2

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDividerDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration

/** Gives the border decoration the snippet config of the generic cart's row at each position. */
class ScrollCallback(val recyclerView: RecyclerView, val adapter: UniversalAdapter) : SnippetItemDecoration.Provider {
    override fun getDecorationData(i: Int): SnippetDecorationData? = adapter.items.getOrNull(i) as? SnippetDecorationData
}

/** A divider goes under the generic cart's rows whose snippet config asks for a bottom separator. */
class SpacingCallback(val recyclerView: RecyclerView, val adapter: UniversalAdapter) : SnippetDividerDecoration.Provider {
    override fun shouldShowDivider(position: Int): Boolean =
        (adapter.items.getOrNull(position) as? SnippetDecorationData)?.snippetConfig?.bottomSeparator != null
}
