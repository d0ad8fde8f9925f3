package com.zomato.dining.maps.view

import android.view.View
import com.zomato.ui.atomiclib.data.IconData

/** A tap on the map's second bottom icon runs the action of [iconData]. */
internal class BottomIconClickListener(
    private val iconData: IconData,
    private val fragment: DiningMapsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.onIconClicked(iconData)
    }
}
