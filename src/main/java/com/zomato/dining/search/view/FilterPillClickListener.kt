/*
 * On a filter pill click, records a tracking click for the search bar's trailing icon when a
 * tracking provider exists. It then passes the filter's modal key and button state to the view
 * model.
 */
package com.zomato.dining.search.view

import android.view.View

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.android.zcommons.filters.data.FilterActionData
import com.zomato.ui.atomiclib.data.SearchBarData

class FilterPillClickListener (private val searchBarData: SearchBarData,private val fragment: DiningSearchV14Fragment, private val filterActionData: FilterActionData?)  : View.OnClickListener {

    override fun onClick(view: View?) {
       with(fragment) {
           AtomicLibInit.provider?.getTrackingProvider()?.let {
               it.trackClick(
                   this@FilterPillClickListener.searchBarData.trailingIconData
               )
           }
           // Both arguments are null when filterActionData or its button state is null, but the
           // view model is still called.
           searchViewModel.onFilterPillClicked(filterActionData?.filterButtonState?.modalKey,filterActionData?.filterButtonState)
       }
    }
}
