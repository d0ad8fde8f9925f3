package com.zomato.dining.maps.view

import android.view.View
import com.zomato.ui.atomiclib.data.IconData

/** A tap on an icon of the map page (the reset icon) runs the action of [iconData]. */
internal open class IconClickListener(
    private val iconData: IconData,
    private val fragment: DiningMapsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.onIconClicked(iconData)
    }
}
