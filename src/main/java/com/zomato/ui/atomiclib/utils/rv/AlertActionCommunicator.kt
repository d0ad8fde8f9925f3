package com.zomato.ui.atomiclib.utils.rv

import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Told which button of an alert popup was tapped, with the alert and the button's data.
 */
interface AlertActionCommunicator {
    fun onPositiveClick(data: AlertData?, action: ButtonData)
    fun onNegativeClick(data: AlertData?, action: ButtonData)
    fun onNeutralClick(data: AlertData?, action: ButtonData)

    /** A popup button was tapped; [action] is the alert's action for it. */
    fun onActionClicked(action: ButtonData?)
}
