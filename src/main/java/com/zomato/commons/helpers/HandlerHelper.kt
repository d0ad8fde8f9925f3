/*
 * Makes a new Handler for the given looper on every call; getHandler only delegates to
 * createHandler and shares nothing.
 */
package com.zomato.commons.helpers

import android.os.Handler
import android.os.Looper

object HandlerHelper {

    @JvmStatic
    fun createHandler(looper: Looper): Handler = Handler(looper)

    @JvmStatic
    fun getHandler(looper: Looper): Handler = createHandler(looper)
}

/** The name some screens give [HandlerHelper]. */
typealias HandlerUtils = HandlerHelper
