package com.zomato.arkit.helpers

/**
 * Whether the device's AR capability check has finished; its result is stored in the
 * "is-ar-capable" preference ("1" or "0").
 */
object ArCapabilityHelper {

    @JvmStatic
    var isArCapabilityChecked: Boolean = false
        private set

    /** Marks the check as finished, whatever its result. */
    @JvmStatic
    fun onArCapabilityChecked() {
        isArCapabilityChecked = true
    }
}
