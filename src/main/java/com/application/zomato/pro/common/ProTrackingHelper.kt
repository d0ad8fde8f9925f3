package com.application.zomato.pro.common

import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData
import com.zomato.ui.atomiclib.init.AtomicLibInit

object ProTrackingHelper {

    /** Tracks the tap on the activation code sheet's apply button, with the [code] entered. */
    @JvmStatic
    fun trackActivationCodeApplied(actionData: ProApplyActivationCodeActionData, code: String) {
        AtomicLibInit.provider?.getTrackingProvider()?.trackClick(actionData.button, mapOf("activation_code" to code))
    }
}
