package com.application.zomato.nitro.findFriends

import android.content.Intent
import com.application.zomato.user.profile.views.UserProfileActivity
import com.zomato.restaurantkit.newRestaurant.data.user.User

/** The find-friends page's row clicks: a user's row opens their profile. */
class FindFriendsCallback(@JvmField val activity: NitroFindFriendsActivity) : FriendsAdapter.Listener {

    override fun onUserClicked(user: User) {
        activity.startActivity(Intent(activity, UserProfileActivity::class.java).putExtra("USERID", user.id))
    }
}
