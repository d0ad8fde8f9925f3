package com.zomato.crystal.util

// Stand-in: the first commit only sets the flag.
/** Whether the in-app prompt has been shown in this process. */
object CrystalInAppState {
    @JvmStatic
    var inAppShown: Boolean = false
}
