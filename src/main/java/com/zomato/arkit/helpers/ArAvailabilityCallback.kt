package com.zomato.arkit.helpers

import android.content.Context
import com.google.ar.core.ArCoreApk
import com.zomato.commons.helpers.BasePreferencesManager
import java.util.function.Consumer

/**
 * Receives ARCore's availability answer: stores "1" in "is-ar-capable" when ARCore is supported
 * on the device (installed or not), "0" otherwise, and finishes the capability check.
 */
class ArAvailabilityCallback(val context: Context) : Consumer<ArCoreApk.Availability> {
    override fun accept(availability: ArCoreApk.Availability) {
        BasePreferencesManager.putString("is-ar-capable", if (availability.isSupported) "1" else "0")
        ArCapabilityHelper.onArCapabilityChecked()
    }
}
