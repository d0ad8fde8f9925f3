package com.zomato.gamification.trivia

/** Helpers of the trivia pages. */
object TriviaUtils {

    /** The low-internet message shown last; [listener] hears when it is closed. */
    var lowInternetConfig: Any? = null

    @JvmStatic
    fun showLowInternetConfig(config: Any?, listener: (() -> Unit)?) {
        lowInternetConfig = config
    }
}
