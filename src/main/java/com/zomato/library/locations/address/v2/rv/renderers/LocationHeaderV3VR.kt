/*
 * Turns LocationHeaderV3Data rows into LocationHeaderView instances. Each header's change button
 * reports to the listener given here, which may be null.
 */
package com.zomato.library.locations.address.v2.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.locationkit.data.LocationHeaderV3Data
import com.zomato.library.locations.address.v2.views.LocationHeaderView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalRvViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalViewRenderer

/**
 * Renders the location header row; its change button goes to [listener].
 */
class LocationHeaderV3VR(
    private val listener: LocationHeaderView.OnChangeButtonListener?,
) : UniversalViewRenderer<LocationHeaderV3Data>(LocationHeaderV3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Every holder gets its own header view, and all of them share the renderer's listener.
        val view = LocationHeaderView(parent.context, listener = listener)
        return UniversalRvViewHolder(view, view)
    }
}
