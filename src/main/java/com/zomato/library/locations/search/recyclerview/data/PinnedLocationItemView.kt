package com.zomato.library.locations.search.recyclerview.data

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.library.locations.search.recyclerview.LocationAdapter

/**
 * The pinned location row on top of the search list; its actions go to the list's listeners.
 */
class PinnedLocationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: LocationAdapter.LocationActions? = null,
    val headerListener: LocationAdapter.HeaderActions? = null,
) : FrameLayout(context, attrs, defStyleAttr)
