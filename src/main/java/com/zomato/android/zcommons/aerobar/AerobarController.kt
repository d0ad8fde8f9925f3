package com.zomato.android.zcommons.aerobar

import android.app.Activity
import java.lang.ref.WeakReference

/** Keeps the aerobar of [activity] (held weakly) up to date once the page is laid out. */
class AerobarController(activity: Activity) {

    private val activityRef = WeakReference(activity)

    companion object {
        /** Runs what [controller] posted: the aerobar of its page is shown again with the latest bar. */
        @JvmStatic
        fun runPostedAction(controller: AerobarController) {
            AeroBarHelper.refresh(controller.activityRef.get())
        }
    }
}
