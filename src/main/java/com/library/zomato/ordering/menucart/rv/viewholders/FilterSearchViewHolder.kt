/*
 * Wraps a row that combines a search entry with a horizontally scrolling strip of filters, all
 * looked up once from the inflated itemView. The renderers passed in become the UniversalAdapter
 * behind the sticky RecyclerView, and the init block wires that RecyclerView with its layout
 * manager and adapter. Taps on the search icon container go to a SwitchingClickListener that
 * receives this holder. filterData starts null and is not set in this class.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.activities.SwitchingClickListener
import com.library.zomato.ordering.menucart.rv.data.DishFilterSearchData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.searchbar.SearchBarViewHolder

class FilterSearchViewHolder(itemView: View,
                             filterRendererList: MutableList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
                             val interaction: FilterSearchInteraction? = null)
    : RecyclerView.ViewHolder(itemView) {

    interface FilterSearchInteraction : SearchBarViewHolder.SearchBarInteraction

    var filterData: DishFilterSearchData? = null
    val searchIcon = itemView.findViewById<ZIconFontTextView>(R.id.search_icon)
    val searchText = itemView.findViewById<ZTextView>(R.id.search_text)
    val searchIconContainer = itemView.findViewById<LinearLayout>(R.id.search_icon_container)
    val pureVegContainer = itemView.findViewById<LinearLayout>(R.id.pure_veg_container)
    val stickyRecyclerView = itemView.findViewById<ZTouchInterceptRecyclerView>(R.id.sticky_recycler_view)
    val filtersContainer = itemView.findViewById<LinearLayout>(R.id.filters)
    /**
     * Built once per holder, so the renderer list given at construction decides which item types
     * the strip can draw.
     */
    val adapter: UniversalAdapter = UniversalAdapter(filterRendererList)
    val menuText = itemView.findViewById<ZTextView>(R.id.menu)
    /**
     * A hard cast: construction throws if the layout's root is not a ConstraintLayout.
     */
    val rootLayout: ConstraintLayout = itemView as ConstraintLayout

    val filterColumns: Int = 2

    init {
        // Spaces the filters, set before the adapter is attached.
        stickyRecyclerView.addItemDecoration(ViewHolderOwner(this))
        stickyRecyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        stickyRecyclerView.adapter = adapter
        // The listener gets this holder and the selector 7, so what the tap does is decided in
        // that listener, not here.
        searchIconContainer.setOnClickListener(SwitchingClickListener(this, 7))
    }
}
