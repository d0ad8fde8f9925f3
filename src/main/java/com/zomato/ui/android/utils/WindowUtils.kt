package com.zomato.ui.android.utils

import android.app.Activity

object WindowUtils {

    /** Lets the activity draw behind see-through system bars; it pads itself for their insets. */
    @JvmStatic
    fun setupEdgeToEdge(activity: Activity?) = StatusBarUtils.enableEdgeToEdge(activity)
}
