/*
 * Updates ConfirmLocationFragment from LiveData: type 0 passes PinLocationInfo, possibly null, to
 * the view model, and any other type recolours the primary button from a Boolean.
 */
package com.zomato.library.locations.address.v2.views

import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.commons.helpers.ResourceUtils

// type selects which LiveData of the fragment this observer handles
class ConfirmLocationPinObserver(val fragment: ConfirmLocationFragment,
val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> fragment.viewmodel.setPinInfo(value as PinLocationInfo?)
            else -> {
                // Only true selects the theme colour; false and null select grey. Only the colour
                // changes, not whether the button is enabled.
                val enabled: Boolean? = value as Boolean?
                fragment.primaryButton?.setButtonColor(
                    if (enabled == true) ResourceUtils.getColorFromAttr(R.attr.themeColor500) else ResourceUtils.getColor(
                        R.color.sushi_grey_200
                    )
                )
            }
        }
    }
}
