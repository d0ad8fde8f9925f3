package com.zomato.android.zcommons.utils

/** A page that can run the login flow and then continue with [onLoginSuccess]. */
interface LoginUtilsHost {
    fun startLogin(onLoginSuccess: () -> Unit, source: String?)
}
