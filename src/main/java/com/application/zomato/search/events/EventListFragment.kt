package com.application.zomato.search.events

import androidx.fragment.app.Fragment
import com.application.zomato.R

/** The events page of a home sub tab; it has no content yet. */
class EventListFragment : Fragment(R.layout.fragment_no_content) {
    companion object {
        @JvmStatic
        fun newInstance() = EventListFragment()
    }
}
