package com.zomato.dining.maps.view

import android.view.View
import com.zomato.dining.maps.data.DiningMapHeaderData

/** A tap on the map header's location title opens the location search, as a location bar does. */
internal class HeaderTitleClickListener(
    private val data: DiningMapHeaderData,
    private val fragment: DiningMapsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.navigateToLocationSearch(false)
    }
}
