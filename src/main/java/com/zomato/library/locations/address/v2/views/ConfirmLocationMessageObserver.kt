/*
 * Updates ConfirmLocationFragment views from LiveData: type 0 sets the no-content view's message,
 * and any other type recolours the secondary button from a Boolean.
 */
package com.zomato.library.locations.address.v2.views

import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils

// type selects which LiveData of the fragment this observer handles
class ConfirmLocationMessageObserver(val fragment: ConfirmLocationFragment,
val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> fragment.noContentView?.setMessage(value as String?)
            else -> {
                // Only true selects the theme colour from R.attr.themeColor500; false and null
                // both select R.color.sushi_grey_200.
                val enabled: Boolean? = value as Boolean?
                fragment.secondaryButton?.setButtonColor(
                    if (enabled == true) ResourceUtils.getColorFromAttr(R.attr.themeColor500) else ResourceUtils.getColor(
                        R.color.sushi_grey_200
                    )
                )
            }
        }
    }
}
