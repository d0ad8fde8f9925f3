package com.zomato.ui.android.utils

import android.graphics.Color
import com.zomato.commons.helpers.BasePreferencesManager

object CommonLib {

    /** Whether a user is signed in (a user id is stored). */
    @JvmStatic
    fun isLoggedIn(): Boolean = BasePreferencesManager.getUserId() > 0

    @JvmStatic
    fun isUserLoggedIn(): Boolean = isLoggedIn()

    /** The colour a server string such as "#FF5A5F" or "FF5A5F" names; 0 when it names none. */
    @JvmStatic
    fun parseColor(color: String?): Int {
        if (color.isNullOrBlank()) return 0
        val code = color.trim()
        return try {
            Color.parseColor(if (code.startsWith("#")) code else "#$code")
        } catch (e: IllegalArgumentException) {
            0
        }
    }
}
