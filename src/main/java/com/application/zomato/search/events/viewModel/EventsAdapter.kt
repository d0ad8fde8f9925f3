/*
 * A RecyclerView adapter whose rows live in HelperAdapter's items and whose drawing is delegated
 * to the renderers it is given, through a RendererFactory that reads rows back from those same
 * items by position. A row's view type is the factory's type for the row's class. Creating and
 * binding a holder both look the renderer up again by that type. Overlay rows are stored as
 * EventsOverlayRowData wrappers, so the loader row is recognised by its class alone.
 */
package com.application.zomato.search.events.viewModel

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.search.events.view.EventsOverlayRowData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/**
 * The events list: each row is drawn by the first of [renderers] for its class. Its last row may
 * be the loader row, a loading, error or no-content overlay ([hasLoaderItem]).
 */
class EventsAdapter(renderers: List<ViewRenderer<*, *>>) : HelperAdapter(), EventsCallbacks {

    /**
     * The unchecked cast lets renderers of different row types share one list type, so each
     * renderer must only ever receive rows of its own class, which the type lookup by class keeps.
     */
    @Suppress("UNCHECKED_CAST")
    private val factory = UniversalAdapter.RendererFactory(
        renderers as List<ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
        object : UniversalAdapter.DataProvider {
            // The factory reads the live items, so positions must be in range of the list as it is
            // now.
            override fun getItemAtPosition(position: Int): UniversalRvData = items[position]
        }
    )

    /**
     * Only the last row counts. An empty list gives null, hence false.
     */
    fun hasLoaderItem(): Boolean = items.lastOrNull() is EventsOverlayRowData

    /**
     * The overlay data is wrapped as a row and passed to HelperAdapter's addItem for rows.
     */
    fun addItem(position: Int, overlayData: NitroOverlayData) = addItem(position, EventsOverlayRowData(overlayData))

    fun updateItem(position: Int, overlayData: NitroOverlayData) = updateItem(position, EventsOverlayRowData(overlayData) as UniversalRvData)

    override fun getItemViewType(position: Int): Int = factory.getViewType(items[position].javaClass)

    /**
     * A type with no renderer gets an empty View, so the row shows nothing instead of failing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        factory.getRenderer(viewType)?.createViewHolder(parent) ?: object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A type with no renderer leaves the holder unbound.
        factory.getRenderer(getItemViewType(position))?.bindView(items[position], holder)
    }
}
