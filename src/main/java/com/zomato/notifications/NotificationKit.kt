package com.zomato.notifications

/**
 * The notification kit's hold on the app: the tracker the app hands it at start, which the
 * permission prompts record their taps through.
 */
object NotificationKit {
    private var tracker: Any? = null

    @JvmStatic
    fun init(tracker: Any?) {
        this.tracker = tracker
    }

    @JvmStatic
    fun getTracker(): Any? = tracker
}
