/*
 * Relays one of two LiveData streams of a ConfirmLocationFragment: type 0 passes ButtonData,
 * possibly null, to the view model, and any other type toggles the progress view.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.data.button.ButtonData

// type selects which LiveData of the fragment this observer handles
class ConfirmLocationButtonObserver(val fragment: ConfirmLocationFragment,
val type: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                val buttonData = it as ButtonData?
                fragment.viewmodel.setActionButton(buttonData)
            }
            else -> {
                // Only true shows the progress view; false and null both set it to GONE.
                val visible = it as Boolean?
                fragment.progressView?.visibility = if (visible == true) View.VISIBLE else View.GONE
            }
        }
    }
}
