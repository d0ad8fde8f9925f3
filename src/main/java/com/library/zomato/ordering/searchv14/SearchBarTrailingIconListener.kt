package com.library.zomato.ordering.searchv14

import com.zomato.ui.atomiclib.data.SearchBarData

/** A tab page that handles a tap on the trailing icon of the home search bar. */
interface SearchBarTrailingIconListener {
    fun onTrailingIconClicked(data: SearchBarData?)
}
