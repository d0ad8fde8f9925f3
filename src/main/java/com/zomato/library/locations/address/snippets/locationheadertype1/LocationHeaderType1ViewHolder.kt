/*
 * Binds a section header row of the location page and routes taps on it. The holder gives its view
 * a reference back to itself, so the view's click handler can reach the holder and its data.
 */
package com.zomato.library.locations.address.snippets.locationheadertype1

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.newRestaurant.view.ViewClickListener
import com.zomato.library.locations.address.snippets.LocationSnippetBaseView
import com.zomato.library.locations.address.snippets.LocationSnippetData

/** The header row of a section of the location page; a tap on it goes to [listener] with the header's data. */
class LocationHeaderType1ViewHolder(private val view: HeaderView, val listener: Interaction?) : RecyclerView.ViewHolder(view) {

    /**
     * The data last bound, kept for the click handler to read.
     */
    var data: LocationSnippetData? = null
        private set

    init {
        // Without this back-reference, taps on the view do nothing, because onContainerClicked
        // checks holder for null.
        view.holder = this
    }

    /**
     * Stores the data before showing it, so a tap always refers to what is on screen.
     */
    fun bind(data: LocationSnippetData?) {
        this.data = data
        view.show(data)
    }

    class HeaderView(context: android.content.Context) : LocationSnippetBaseView(context) {
        var holder: LocationHeaderType1ViewHolder? = null

        fun show(data: LocationSnippetData?) = bind(data)

        override fun onContainerClicked() {
            // The click goes to a listener built around the holder rather than to [listener]
            // directly.
            holder?.let { ViewClickListener(it, 25).onClick(this) }
        }
    }

    interface Interaction {
        fun onLocationHeaderType1Clicked(data: LocationSnippetData?)
    }
}
