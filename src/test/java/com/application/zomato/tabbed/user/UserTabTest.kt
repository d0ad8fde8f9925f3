/*
 * Checks the two navigation actions of UserTab. openLogin starts the sign-in activity, and
 * openProfile starts UserProfileActivity for the user id stored in preferences. Robolectric
 * records each started intent, and nextStartedActivity hands them back one at a time in order.
 */
package com.application.zomato.tabbed.user

import android.app.Activity
import com.application.zomato.user.profile.views.UserProfileActivity
import com.zomato.commons.helpers.BasePreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserTabTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun loginOpensSignInAndProfileOpensTheSignedInUsersPage() {
        UserTab(activity).openLogin()
        // The sign-in activity is matched by its class name string.
        assertEquals("com.application.zomato.login.ZomatoActivity", shadowOf(activity).nextStartedActivity.component?.className)

        // The id 7 is stored under "uid" before the second UserTab is made, and the profile intent
        // must carry it as the USERID extra.
        BasePreferencesManager.putInt(7, "uid")
        UserTab(activity).openProfile()
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(UserProfileActivity::class.java.name, profile.component?.className)
        assertEquals(7, profile.getIntExtra("USERID", 0))
    }
}
