package com.zomato.dining.maps.view

import android.view.View
import com.zomato.ui.atomiclib.data.IconData

/**
 * Observes the [IconData] of the reset icon.
 *
 * When the `iconData` is provided, this function makes the `resetIcon` view visible
 * and sets a click listener for the given `iconData`. If `iconData` is null, the
 * `resetIcon` view is hidden.
 *
 * @param iconData The `IconData` object for the reset icon.
 */
internal class SetUpObservers4(private val fragment: DiningMapsFragment) : (IconData?) -> Unit{

    override fun invoke(iconData: IconData?) {
        if (iconData != null) {
            fragment.resetIcon?.visibility = View.VISIBLE
            // The listener is replaced on every non-null value, so a click always uses the latest
            // iconData.
            fragment.resetIcon?.setOnClickListener(IconClickListener(iconData, fragment))
        } else {
            // The click listener is left attached while the view is hidden.
            fragment.resetIcon?.visibility = View.GONE
        }
    }
}
