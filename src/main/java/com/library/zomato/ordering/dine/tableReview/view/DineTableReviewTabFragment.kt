/*
 * Shows one tab's rows in a bare RecyclerView that is built in code, not inflated. items must be
 * set before the view is created, as the pager adapter's getItem does; onViewCreated hands items
 * to the adapter, and later changes to items are not pushed to it.
 */
package com.library.zomato.ordering.dine.tableReview.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.SnippetRendererUtils

/** One tab of the table review page: a list of [items]. */
class DineTableReviewTabFragment : Fragment() {

    /**
     * Each tab has its own adapter, created with the fragment and kept when its view is recreated.
     */
    @Suppress("UNCHECKED_CAST")
    val adapter: UniversalAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
    var items: List<UniversalRvData> = emptyList()

    /** The page hosting the tab, told when the tab is shown. */
    lateinit var tabInteraction: TabInteraction

    interface TabInteraction {
        fun onTabShown()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            // A recreated view is given this same adapter back.
            adapter = this@DineTableReviewTabFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view shows items again.
        adapter.setItems(items)
    }
}
