package com.zomato.library.locations.address.v2.views

import com.zomato.ui.atomiclib.data.button.ButtonData

/** [listener] for callers holding a button that may be absent: no button, no call. */
class LocationHeaderInteraction(private val listener: LocationHeaderView.OnChangeButtonListener) {

    fun onChangeButtonClicked(buttonData: ButtonData?) {
        buttonData?.let { listener.onChangeButtonClicked(it) }
    }
}
