package com.zomato.android.zcommons.baseinterface

import java.lang.ref.WeakReference

/**
 * The pages waiting for a login: they register while shown, and the login flow calls
 * [notifyUserLoggedIn] when the user has logged in. Pages are held weakly.
 */
object UserLoggedInCallBackListener {
    private val listeners = ArrayList<WeakReference<UserLoggedInListener>>()

    @JvmStatic
    fun register(listener: UserLoggedInListener) {
        listeners.removeAll { it.get() == null || it.get() === listener }
        listeners.add(WeakReference(listener))
    }

    @JvmStatic
    fun unregister(listener: UserLoggedInListener) {
        listeners.removeAll { it.get() == null || it.get() === listener }
    }

    @JvmStatic
    fun notifyUserLoggedIn() {
        listeners.mapNotNull { it.get() }.forEach { it.userHasLoggedIn() }
    }
}
