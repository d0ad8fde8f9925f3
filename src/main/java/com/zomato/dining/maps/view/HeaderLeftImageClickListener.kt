package com.zomato.dining.maps.view

import android.view.View
import com.zomato.dining.maps.data.DiningMapHeaderData

/** A tap on the map header's left image runs that image's action. */
internal class HeaderLeftImageClickListener(
    private val data: DiningMapHeaderData,
    private val fragment: DiningMapsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        data.leftImage?.let { fragment.onImageClicked(it) }
    }
}
