package com.zomato.commons.helpers

import android.app.Activity

object ActivityHelper {

    /** What a screen does before it finishes: the keyboard goes down with it. */
    @JvmStatic
    fun beforeFinish(activity: Activity?) = KeyboardUtils.hideKeyboard(activity)
}
