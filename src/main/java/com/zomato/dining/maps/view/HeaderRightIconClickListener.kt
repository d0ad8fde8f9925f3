package com.zomato.dining.maps.view

import android.view.View
import com.zomato.dining.maps.data.DiningMapHeaderData

/** A tap on the map header's right icon runs that icon's action. */
internal class HeaderRightIconClickListener(
    private val data: DiningMapHeaderData,
    private val fragment: DiningMapsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        data.rightIcon?.let { fragment.onIconClicked(it) }
    }
}
