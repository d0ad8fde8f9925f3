package com.zomato.dining.search.view

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data

/**
 * The tab row the results put in the search page's header: it is drawn above the filter pills,
 * which show alone when the results bring none.
 */
class DiningSearchV14FragmentTabHeaderObserver(private val page: DiningSearchV14Fragment) : (List<UniversalRvData>?) -> Unit {
    override fun invoke(value: List<UniversalRvData>?) {
        val tabs = value?.firstOrNull { it is TabSnippetType5Data } as? TabSnippetType5Data
        page.secondTabSnippetType5?.setData(tabs)
        page.secondTabSnippetType5?.visibility = if (tabs != null) View.VISIBLE else View.GONE
    }
}
