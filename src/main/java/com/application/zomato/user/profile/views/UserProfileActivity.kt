/*
 * Shows ProfileFragment for the extra's user id as the whole screen.
 */
package com.application.zomato.user.profile.views

import android.os.Bundle
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/** Hosts the profile page of the user given by the "USERID" extra. */
class UserProfileActivity : BaseAppCompactActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment, so it is added only once.
        if (savedInstanceState == null) {
            // A missing extra gives 0, and ProfileFragment then shows the signed-in user.
            val userId = intent.getIntExtra(ProfileFragment.USER_ID, 0)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ProfileFragment.newInstance(userId), ProfileFragment::class.java.simpleName)
                .commit()
        }
    }
}
