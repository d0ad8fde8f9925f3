/*
 * Inflates the search-result layout into itself and binds a LocationItemData's title and subtitle
 * in setData. Taps go through a ClickDispatchListener built with this row and 23. clickListener is
 * called only from handlePendingAction. headerListener and listener are only held here. itemData,
 * also exposed as locationItemData, is what AddressOptionClickListener reads to find the tapped
 * menu option.
 */
package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.application.zomato.collections.v14.views.ClickDispatchListener
import com.zomato.library.locations.search.recyclerview.LocationAdapter
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * A location row of the search list: the location's title and subtitle; a tap goes to
 * clickListener.
 */
class LocationSearchViewHolder(
    context: Context,
    attrs: AttributeSet? = null,
    val clickListener: View.OnClickListener?,
    val headerListener: LocationAdapter.HeaderActions?,
    val listener: LocationAdapter.LocationActions?,
    private val useCompactLayout: Boolean = false,
) : FrameLayout(context, attrs), DataBindable<LocationItemData> {

    var itemData: LocationItemData? = null
        private set

    private val title: ZTextView
    private val subtitle: ZTextView

    init {
        // Attaching to this (true) makes the layout a child of the row, so both findViewById calls
        // must come after it.
        LayoutInflater.from(context).inflate(R.layout.location_item_search_result, this, true)
        title = findViewById(R.id.location_title)
        subtitle = findViewById(R.id.location_subtitle)
        setOnClickListener(ClickDispatchListener(this, 23))
    }

    override fun setData(data: LocationItemData?) {
        // itemData is stored first, so an options menu reads the row's current data. A null data
        // clears both texts.
        itemData = data
        title.setData(TextData(text = data?.title))
        subtitle.setData(TextData(text = data?.subtitle))
        // The subtitle hides when the layout is compact or when the subtitle is null. An empty
        // string still shows.
        subtitle.visibility = if (useCompactLayout || data?.subtitle == null) View.GONE else View.VISIBLE
    }

    val locationItemData: LocationItemData?
        get() = itemData

    companion object {
        /** Runs the tap that was posted on [holder]: its click listener hears the row. */
        @JvmStatic
        fun handlePendingAction(holder: LocationSearchViewHolder) {
            // A null clickListener makes the pending tap a no-op.
            holder.clickListener?.onClick(holder)
        }
    }
}
