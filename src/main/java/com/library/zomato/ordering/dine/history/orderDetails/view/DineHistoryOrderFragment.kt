/*
 * Hosts the rows of a past dine-in order in a vertical list and reaches its host page through
 * interaction. The adapter exists from construction and is attached to the list in onViewCreated,
 * which also looks up the overlay widget. setPageHeader reaches the activity only when that
 * activity implements Interaction.
 */
package com.library.zomato.ordering.dine.history.orderDetails.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/** The rows of a past dine-in order; its header goes to the host page ([interaction]). */
class DineHistoryOrderFragment : BaseFragment() {

    interface Interaction {
        fun setPageHeader(title: ZTextData?)
    }

    /**
     * Evaluated again on each access. It is null when the activity does not implement Interaction
     * or the fragment has no activity.
     */
    val interaction: Interaction?
        get() = activity as? Interaction

    @Suppress("UNCHECKED_CAST")
    val rvAdapter: UniversalAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
    /**
     * Null until onViewCreated looks it up.
     */
    var nitroOverlayWidget: NitroOverlay<NitroOverlayData>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dine_history_order, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rvAdapter
        }
        // The cast is to a nullable type, so it yields null when the layout has no view with that
        // id.
        @Suppress("UNCHECKED_CAST")
        nitroOverlayWidget = view.findViewById<View>(R.id.nitro_overlay) as NitroOverlay<NitroOverlayData>?
    }
}
