package com.zomato.notifications

import com.zomato.android.zcommons.init.CommonsInitializer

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

    /** The key of the Gson parser the kit reads and writes notification payloads with: the app's parser config. */
    @JvmStatic
    fun getParserKey(): String? = CommonsInitializer.communicator.getParserConfig()
}
