package com.application.zomato.tabbed.user

import android.app.Activity
import android.content.Intent
import com.application.zomato.app.CommonLib
import com.application.zomato.user.profile.views.UserProfileActivity
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * The home screen's user tab: tapped, it opens the signed-in user's profile, or the sign-in
 * screen for a guest.
 */
class UserTab(private val activity: Activity) {

    fun isUserLoggedIn(): Boolean = CommonLib.isUserLoggedIn()

    fun openProfile() {
        activity.startActivity(
            Intent(activity, UserProfileActivity::class.java).putExtra("USERID", BasePreferencesManager.getUserId())
        )
    }

    fun openLogin() = CommonLib.openLoginPage(false, activity, "UserTab", null)
}
