package com.application.zomato.user.profile.views

import com.application.zomato.user.profile.model.UserProfileData
import com.application.zomato.user.profile.view.UserProfileHeaderView

/** The parts of the profile page drawn from the user's profile ([userData]); [refresh] redraws them. */
class ProfileTabsAdapter(private val header: UserProfileHeaderView?) {
    var userData: UserProfileData? = null

    fun refresh() {
        header?.setUser(userData)
    }
}
