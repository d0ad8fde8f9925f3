package com.zomato.dining.search.view

import com.zomato.android.zcommons.fragment.helper.FragmentHelper
import com.zomato.commons.events.EventData2
import com.zomato.commons.events.EventListener

/**
 * The search page's app events: [type] 0 is the navigation event (the page's tab tapped again),
 * which takes the page back to its top.
 */
class SearchFragmentEventHandler(private val page: FragmentHelper, private val type: Int) : EventListener {
    override fun onChanged(value: EventData2<*>) {
        when (type) {
            0 -> page.goToTopLevel()
        }
    }
}
