package com.zomato.crystal.util

// Only set; no file reads the flag.
/** Whether the in-app prompt has been shown in this process. */
object CrystalInAppState {
    @JvmStatic
    var inAppShown: Boolean = false
}
