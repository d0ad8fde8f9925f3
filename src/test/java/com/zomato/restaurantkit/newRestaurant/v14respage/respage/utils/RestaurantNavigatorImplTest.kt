/*
 * Drives RestaurantNavigatorImpl against a real Robolectric activity. Opening the menu must start
 * the menu page carrying the nested bundle, and once the host is finishing the same call must
 * start nothing.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import android.app.Activity
import android.os.Bundle
import com.application.zomato.newRestaurant.view.MenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RestaurantNavigatorImplTest {

    @Test
    fun openMenuStartsTheMenuPageWithTheBundleWhileTheHostLivesAndNothingAfter() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val navigator = RestaurantNavigatorImpl(host)
        // The restaurant id sits inside the inner bundle, so the assert on it passes only if the
        // outer bundle is forwarded whole.
        val bundle = Bundle().apply { putBundle("BUNDLE_FOR_MENU_GALLERY", Bundle().apply { putInt("RESTAURANT_ID", 18001) }) }

        navigator.openMenu(bundle)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, started.component?.className)
        assertEquals(18001, started.getBundleExtra("BUNDLE_FOR_MENU_GALLERY")?.getInt("RESTAURANT_ID"))

        host.finish()
        navigator.openMenu(bundle)
        // nextStartedActivity takes the intent off the shadow's queue, so the earlier read leaves
        // it empty and any non-null value here would come from the second openMenu.
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
