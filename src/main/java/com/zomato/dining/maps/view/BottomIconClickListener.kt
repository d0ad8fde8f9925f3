package com.zomato.dining.maps.view

import com.zomato.ui.atomiclib.data.IconData

/** A tap on the map's second bottom icon runs the action of [iconData], as [IconClickListener] does. */
internal class BottomIconClickListener(iconData: IconData, fragment: DiningMapsFragment) : IconClickListener(iconData, fragment)
