package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.fragments.MenuSeeAllFragment
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.atom.ZTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuActivityTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theMenuOfTheRestaurantLoadsUnderAHeaderNamingItWithItsCallAction() {
        val gallery = Bundle().apply {
            putString("RESTAURANT_NAME", "Saravana Bhavan")
            putInt("RESTAURANT_ID", 18001)
            putString("RESTAURANT_PHONE", "+912240000000")
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuActivity::class.java)
            .putExtra("BUNDLE_FOR_MENU_GALLERY", gallery)
        val activity = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()

        val fragment = activity.supportFragmentManager.findFragmentByTag("MENU_FRAGMENT_TAG") as MenuSeeAllFragment
        val deadline = System.currentTimeMillis() + 10_000
        while ((fragment.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(3, fragment.adapter?.itemCount)
        assertTrue(server.requests().single().contains("restaurant/menu?res_id=18001"))
        assertEquals("Menu", activity.findViewById<ZTextView>(R.id.pageTitle).text.toString())
        assertEquals("Saravana Bhavan", activity.findViewById<ZTextView>(R.id.pageSubTitle).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.right_action_container).visibility)
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CALL_PHONE)
        activity.findViewById<View>(R.id.right_action_container).performClick()
        assertEquals("tel:+912240000000", shadowOf(activity).nextStartedActivity?.data?.toString())
    }
}
