package com.application.zomato.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.application.zomato.main.LogoutHelper
import java.lang.ref.WeakReference

/**
 * The launcher. Its theme draws the splash background while it hands over to the home screen:
 * it opens HomeActivity the way the rest of the app does (CLEAR_TOP | SINGLE_TOP, so an existing
 * home is reused), passing on the deep link data and extras it was started with, and finishes so
 * back never returns to it.
 */
class Splash : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent().setClassName(this, HOME_ACTIVITY).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            data = intent.data
            intent.extras?.let { putExtras(it) }
        })
        finish()
    }

    /** Signs the user out (the stored session is dropped); [reason] names why, e.g. "airport_logout". */
    fun handleLogout(reason: String) = LogoutHelper.logout(WeakReference(this)) {}

    companion object {
        const val HOME_ACTIVITY = "com.application.zomato.tabbed.home.HomeActivity"
    }
}
