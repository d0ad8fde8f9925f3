package com.zomato.android.zcommons.baseinterface

/**
 * The pages waiting for a login register while shown. No login flow of this build reports a
 * login, so nothing is kept.
 */
object UserLoggedInCallBackListener {

    @JvmStatic
    fun register(listener: UserLoggedInListener) {
    }

    @JvmStatic
    fun unregister(listener: UserLoggedInListener) {
    }
}
