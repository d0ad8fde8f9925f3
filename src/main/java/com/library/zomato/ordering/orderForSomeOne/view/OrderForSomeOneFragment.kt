package com.library.zomato.ordering.orderForSomeOne.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The sheet where the user picks (or adds) the contact an order is for: the contacts' rows, a shimmer
 * while they load, the page's overlay and the header with the sheet's title. The sheet opens at
 * [peekHeightFraction] of the screen.
 */
class OrderForSomeOneFragment : BottomSheetDialogFragment() {

    var peekHeightFraction = 0.8f

    var adapter: UniversalAdapter? = null
    lateinit var shimmerView: ShimmerView
    lateinit var parentOverlay: NitroOverlay<NitroOverlayData>

    /** The sheet's header over the contacts, with its title. */
    lateinit var header: View

    var viewModel: com.library.zomato.ordering.orderForSomeOne.viewmodel.OrderForSomeOneViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_for_some_one, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shimmerView = view.findViewById(R.id.shimmer_view)
        parentOverlay = view.findViewById(R.id.parent_overlay)
        header = view.findViewById(R.id.order_for_some_one_header)
        @Suppress("UNCHECKED_CAST")
        val rvAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
        adapter = rvAdapter
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = rvAdapter
        }
    }
}
