package com.library.zomato.ordering.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.utils.SnippetRendererUtils
import com.zomato.ui.lib.utils.SwipeRefreshLayout

/**
 * A page showing the rows of an [OrderingListingViewModel]: a loader while it loads, the error of
 * a failed load, and a pull to refresh ([refresh]); a tapped row's action is run from its activity.
 */
abstract class OrderingListingFragment : BaseFragment() {

    var adapter: UniversalAdapter? = null

    protected abstract fun listingViewModel(): OrderingListingViewModel

    /** Loads the page: [firstLoad] with the full-page loader, else (a pull) keeping the rows shown. */
    protected abstract fun refresh(firstLoad: Boolean)

    /** The page's own renderers, ahead of the lib's. */
    protected open fun extraRenderers(): List<ViewRenderer<*, *>> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gift_card_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = listingViewModel()
        @Suppress("UNCHECKED_CAST")
        val pageAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(viewModel, extraRenderers()) as MutableList<Any>)
        adapter = pageAdapter
        view.findViewById<RecyclerView>(R.id.gift_card_list_rv).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = pageAdapter
        }
        val swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.gift_card_list_refresh)
        swipeRefresh.setOnRefreshListener { refresh(false) }
        viewModel.loadingLD.observe(viewLifecycleOwner) {
            view.findViewById<View>(R.id.gift_card_list_progress).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.itemsLD.observe(viewLifecycleOwner) {
            swipeRefresh.isRefreshing = false
            pageAdapter.setItems(it)
        }
        viewModel.errorLD.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.gift_card_list_error).apply {
                text = it
                visibility = if (it == null) View.GONE else View.VISIBLE
            }
        }
        viewModel.actionEvent.observe(viewLifecycleOwner) { event ->
            event.handle { action -> activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { ActionClickHelper.resolveOrDismiss(action, it) } }
        }
        // A page restored with a new view model (the app was stopped in the background) has no rows yet: it loads them too.
        if (savedInstanceState == null || !viewModel.wasRequested) refresh(true)
    }
}
