package com.zomato.android.zcommons.genericlisting.view

/** The activity of a listing page, told when the page's actions ask its host to act. */
interface GenericListingHost {
    fun onListingEvent()
}
