/*
 * Handles two ConfirmLocationFragment streams: type 0 hands a reverse-geocode response to the view
 * model, and any other type binds ButtonData to the secondary button. It then shows or hides that
 * button and resets the primary button's spacing to match.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

// type selects which LiveData of the fragment this observer handles
class ConfirmLocationResponseObserver(val fragment: ConfirmLocationFragment,
val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> fragment.viewmodel.onReverseGeocodeResult(value as LocationFromLatLngResponse?)
            else -> {
                // setData runs even for null, before the visibility decision below.
                val data = value as ButtonData?
                fragment.secondaryButton?.setData(data)
                // With no secondary button, it is hidden and the primary button gets the larger
                // nitro_vertical_padding_16 as its last spacing argument. With a button present,
                // the smaller _8 value is used instead.
                if (data == null) {
                    fragment.secondaryButton?.visibility = View.GONE
                    AtomicViewUtils.updateSpacing(
                        fragment.primaryButton,
                        null,
                        null,
                        null,
                        R.dimen.nitro_vertical_padding_16
                    )
                } else {
                    fragment.secondaryButton?.visibility = View.VISIBLE
                    AtomicViewUtils.updateSpacing(
                        fragment.primaryButton,
                        null,
                        null,
                        null,
                        R.dimen.nitro_vertical_padding_8
                    )
                }
            }
        }
    }
}
