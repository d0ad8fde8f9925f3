package com.zomato.ui.android.buttons.viewHolder

import java.io.Serializable

/** A button's data and who hears its taps; a tap counts only in [ButtonStateData.state] 0 (idle). */
class ButtonClickHandler(
    var buttonData: ButtonStateData? = null,
    var interaction: Interaction? = null
) {

    fun interface Interaction {
        fun onButtonClicked(data: ButtonStateData)
    }

    /** A button and its state: 0 idle, else busy. */
    class ButtonStateData(val state: Int = 0) : Serializable
}
