package com.application.zomato.app

import android.content.Context

/**
 * The application context for code that runs without one at hand; null before the application is
 * created.
 */
object AppContextHolder {

    @JvmStatic
    fun getAppContext(): Context? = ZomatoApp.instance?.applicationContext
}
