package com.zomato.library.locations.search.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R

/** The search list's header: the search bar, with a loader over its end while results load. */
class LocationSearchHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    fun setLoading(loading: Boolean) {
        findViewById<View>(R.id.search_header_loader)?.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
