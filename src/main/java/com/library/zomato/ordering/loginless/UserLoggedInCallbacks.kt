package com.library.zomato.ordering.loginless

import android.app.Activity
import com.zomato.android.zcommons.baseinterface.UserLoggedInCallBackListener
import com.zomato.android.zcommons.baseinterface.UserLoggedInListener
import java.lang.ref.WeakReference

/**
 * Ordering screens that show the user's own data register here while open; when the user logs
 * in, every one still alive is recreated so it loads again as the logged-in user.
 */
object UserLoggedInCallbacks : UserLoggedInListener {
    private val activities = ArrayList<WeakReference<Activity>>()

    @JvmStatic
    fun register(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
        activities.add(WeakReference(activity))
        UserLoggedInCallBackListener.register(this)
    }

    @JvmStatic
    fun unregister(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    override fun userHasLoggedIn() {
        activities.mapNotNull { it.get() }.filter { !it.isFinishing && !it.isDestroyed }.forEach { it.recreate() }
    }
}
