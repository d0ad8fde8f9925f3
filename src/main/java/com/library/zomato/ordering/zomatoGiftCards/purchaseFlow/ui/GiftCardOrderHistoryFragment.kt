package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCardOrderHistoryViewModel
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils
import com.zomato.ui.lib.utils.SwipeRefreshLayout

/** The gift cards the user bought: the rows its view model loads, refreshed by a pull. */
class GiftCardOrderHistoryFragment : Fragment() {

    var viewModel: GiftCardOrderHistoryViewModel? = null

    var adapter: UniversalAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, GiftCardOrderHistoryViewModel.Factory())[GiftCardOrderHistoryViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gift_card_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val pageAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
        adapter = pageAdapter
        view.findViewById<RecyclerView>(R.id.gift_card_list_rv).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = pageAdapter
        }
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.gift_card_list_refresh)
        refresh.setOnRefreshListener { viewModel?.fetchOrders(RequestType.PULL_TO_REFRESH) }
        val vm = viewModel ?: return
        vm.loadingLD.observe(viewLifecycleOwner) {
            view.findViewById<View>(R.id.gift_card_list_progress).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        vm.itemsLD.observe(viewLifecycleOwner) {
            refresh.isRefreshing = false
            pageAdapter.setItems(it)
        }
        vm.errorLD.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.gift_card_list_error).apply {
                text = it
                visibility = if (it == null) View.GONE else View.VISIBLE
            }
        }
        if (savedInstanceState == null) vm.fetchOrders(RequestType.NORMAL)
    }

    companion object {
        @JvmStatic
        fun newInstance(): GiftCardOrderHistoryFragment = GiftCardOrderHistoryFragment()
    }
}
