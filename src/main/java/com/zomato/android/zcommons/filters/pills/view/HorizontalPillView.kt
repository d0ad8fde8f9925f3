/*
 * Shows a horizontally scrolling row of filter pills. setData paints the row from a
 * HorizontalPillRvData and passes its items to a UniversalAdapter, whose PillRenderer draws each
 * pill. Because the renderer keeps the listener it was built with, setListener builds a new
 * adapter and carries the current items over.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** A scrolling row of filter pills (the list has the id pillRv); pill taps go to its listener. */
class HorizontalPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val recyclerView = RecyclerView(context).apply {
        id = R.id.pillRv
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    private var listener: PillView.Listener? = null
    /**
     * This comes after recyclerView because createAdapter installs itself as that list's adapter.
     * The listener is still null here, so pills shown before setListener send their taps nowhere.
     */
    var adapter = createAdapter()
        private set

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setListener(listener: PillView.Listener?) {
        this.listener = listener
        // Inside also, adapter still points to the old adapter, so its items move to the new one
        // before the property is reassigned.
        adapter = createAdapter().also { it.setItems(adapter.items) }
    }

    /** Shows the pills of [data]; none when null. */
    fun setData(data: HorizontalPillRvData?) {
        setBackgroundColor(data?.backgroundColor ?: Color.TRANSPARENT)
        recyclerView.isHorizontalFadingEdgeEnabled = data?.shouldShowGradient == true
        // Items are set before the scroll below, so the scroll position counts within the new
        // pills.
        adapter.setItems(data?.horizontalListItems.orEmpty())
        data?.scrollToPosition?.let {
            if (it.smoothScroll) recyclerView.smoothScrollToPosition(it.position) else recyclerView.scrollToPosition(it.position)
        }
        // Null data hides the whole row instead of leaving an empty strip.
        visibility = if (data == null) View.GONE else View.VISIBLE
    }

    @Suppress("UNCHECKED_CAST")
    private fun createAdapter(): UniversalAdapter =
        UniversalAdapter(arrayListOf(PillRenderer(listener) as ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>))
            .also { recyclerView.adapter = it }
}
