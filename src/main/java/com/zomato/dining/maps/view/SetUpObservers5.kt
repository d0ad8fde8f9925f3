package com.zomato.dining.maps.view

import android.view.View
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * Observes the [IconData] of the second bottom icon.
 *
 * When `iconData` is provided, this function makes the `bottomIcon2` view visible,
 * updates it with the new data, and sets a click listener for the icon.
 * If the provided `iconData` is null, the view is hidden.
 *
 * @param iconData The [IconData] object containing the icon's data.
 * A null value hides the icon.
 */
internal class SetUpObservers5(private val fragment: DiningMapsFragment) : (IconData?) -> Unit{

    override fun invoke(iconData: IconData?) {
        if (iconData != null) {
            fragment.bottomIcon2?.visibility = View.VISIBLE
            // The icon data is applied after the view is made visible, and setIconData is passed
            // the view even when bottomIcon2 is null.
            AtomicViewUtils.setIconData(fragment.bottomIcon2, iconData)
            fragment.bottomIcon2?.setOnClickListener(BottomIconClickListener(iconData, fragment))
        } else {
            // The earlier click listener stays attached while the view is hidden, and a later
            // non-null value replaces it.
            fragment.bottomIcon2?.visibility = View.GONE
        }
    }
}
