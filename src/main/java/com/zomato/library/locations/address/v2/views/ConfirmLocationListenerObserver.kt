/*
 * Passes confirm-location events from a ConfirmLocationFragment to the search listener behind
 * listenerReference: type 0 sends a bare confirm event and ignores the value, while other types
 * send the value as ButtonData.
 */
package com.zomato.library.locations.address.v2.views

import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.data.button.ButtonData

// type selects which LiveData of the fragment this observer handles
class ConfirmLocationListenerObserver(val fragment: ConfirmLocationFragment,
val type: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                // If the reference, its target or the search listener is null, the event is
                // dropped without any error.
                val confirmLocationListener = fragment.listenerReference?.get()?.getSearchListener()
                confirmLocationListener?.onConfirmLocationEvent()
            }
            else -> {
                val buttonData = it as ButtonData?
                val confirmLocationListener = fragment.listenerReference?.get()?.getSearchListener()
                confirmLocationListener?.onConfirmLocationButtonEvent(buttonData)
            }
        }
    }
}
