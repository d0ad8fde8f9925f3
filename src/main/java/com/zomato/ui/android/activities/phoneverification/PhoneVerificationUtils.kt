package com.zomato.ui.android.activities.phoneverification

import android.app.Activity
import com.zomato.commons.helpers.KeyboardUtils

object PhoneVerificationUtils {
    /** A code was sent to the number typed on [activity]: the keyboard closes before the code screen opens. */
    @JvmStatic
    fun onVerificationStarted(activity: Activity?) {
        activity?.let { KeyboardUtils.hideKeyboard(it) }
    }
}
