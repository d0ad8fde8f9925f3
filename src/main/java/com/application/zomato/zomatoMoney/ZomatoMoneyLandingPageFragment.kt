/*
 * Shows the wallet page from a layout. onViewCreated looks up the header's title and button and
 * builds a new adapter for the list. handleSnippetResponse later puts one snippet response's rows
 * into that adapter. All three references live only as long as the view.
 */
package com.application.zomato.zomatoMoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator

/** The wallet page: a header with its title and a button, and the page's snippets. */
class ZomatoMoneyLandingPageFragment : Fragment() {

    var titleView: ZTextView? = null
    var rightButton: ZButton? = null
    var adapter: UniversalAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_zomato_money_landing_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.title)
        rightButton = view.findViewById(R.id.right_button)
        @Suppress("UNCHECKED_CAST")
        val adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(this, emptyList()) as MutableList<Any>)
        this.adapter = adapter
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(view.context)
            this.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        titleView = null
        rightButton = null
        // With the adapter cleared, a response that arrives after the view is gone does nothing in
        // handleSnippetResponse, which calls through adapter?.
        adapter = null
    }

    companion object {
        /** The page shows the rows of the snippet [data]. */
        @JvmStatic
        fun handleSnippetResponse(fragment: ZomatoMoneyLandingPageFragment, data: SnippetResponseData?) {
            // A null data is not skipped: it becomes an empty list that the curator still
            // receives.
            fragment.adapter?.setItems(GenericListingCurator.rowsOf(listOfNotNull(data)))
        }
    }
}
