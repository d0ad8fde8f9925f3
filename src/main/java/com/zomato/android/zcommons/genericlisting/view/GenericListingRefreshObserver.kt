package com.zomato.android.zcommons.genericlisting.view

import androidx.lifecycle.Observer
import com.zomato.commons.events.EventData2

/** A refresh event loads the page again behind the one shown. */
class GenericListingRefreshObserver(private val fragment: GenericListingFragment) : Observer<EventData2<*>> {
    override fun onChanged(value: EventData2<*>) {
        fragment.viewModel?.pollData()
    }
}
