package com.calvizo.calvizoCommonsKit.base.rv

import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The list of a widgetised page: its recycler view and adapter, and the overlay shown instead of
 * the list while the page loads or failed (null when the page has none).
 */
class BaseRecyclerViewInitializerImpl(
    val recyclerView: RecyclerView,
    val adapter: UniversalAdapter,
    val loadingErrorOverlay: LoadingErrorOverlay?,
) {
    init {
        recyclerView.adapter = adapter
    }
}
