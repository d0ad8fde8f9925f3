/*
 * Covers MenuActivity, which shows a restaurant's menu in a MenuSeeAllFragment under a header
 * naming the restaurant with a call action. One test opens it with a gallery bundle of name, id
 * and phone and waits for the stub server's three menu items. The other reaches it from a
 * ResPageV2Activity info row through DeepLinkRouter, following each started intent by hand, and
 * checks the same menu loads.
 */
package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.dining.resPageV2.ResPageV2Activity
import com.zomato.dining.resPageV2.ResPageV2InitModel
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
        // The activity reads name, id and phone from this bundle under the BUNDLE_FOR_MENU_GALLERY
        // extra.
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
        // Polls up to 10 s until the adapter has items; a null adapter counts as 0.
        while ((fragment.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(3, fragment.adapter?.itemCount)
        // single() also asserts that exactly one request was made, and it must ask for restaurant
        // 18001's menu.
        assertTrue(server.requests().single().contains("restaurant/menu?res_id=18001"))
        assertEquals("Menu", activity.findViewById<ZTextView>(R.id.pageTitle).text.toString())
        assertEquals("Saravana Bhavan", activity.findViewById<ZTextView>(R.id.pageSubTitle).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.right_action_container).visibility)
        // With CALL_PHONE granted, the call action starts an intent with the tel: uri, which is
        // checked below.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CALL_PHONE)
        activity.findViewById<View>(R.id.right_action_container).performClick()
        assertEquals("tel:+912240000000", shadowOf(activity).nextStartedActivity?.data?.toString())
    }

    @Test
    fun theInfoOfARestaurantsDiningPageOpensItsMenuThroughTheAppsLink() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ResPageV2Activity::class.java)
            .putExtra("init_model", ResPageV2InitModel(resId = "18001"))
        val page = Robolectric.buildActivity(ResPageV2Activity::class.java, intent).setup().get()
        val info = page.supportFragmentManager.findFragmentByTag("ResPageV2Fragment")!!.requireView().findViewById<TextView>(R.id.res_page_info_title)
        // The info title fills in only after the page's data loads, and clicking it before then
        // would start nothing.
        AppTestKit.runUntil(5000) { info.text.isNotEmpty() }
        info.performClick()
        // The info click starts DeepLinkRouter; the router is built from that recorded intent.
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // generateSequence ends at the first null, so single() asserts that the router started
        // exactly one activity.
        val opened = generateSequence { shadowOf(router).nextStartedActivity }.single()
        assertEquals(MenuActivity::class.java.name, opened.component?.className)

        val menu = Robolectric.buildActivity(MenuActivity::class.java, opened).setup().get()
        val fragment = menu.supportFragmentManager.findFragmentByTag("MENU_FRAGMENT_TAG") as MenuSeeAllFragment
        // The menu is loaded from the server again, so the test waits up to 10 s for items.
        AppTestKit.runUntil(10_000) { (fragment.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, fragment.adapter?.itemCount)
        assertEquals("Saravana Bhavan", menu.findViewById<ZTextView>(R.id.pageSubTitle).text.toString())
    }
}
