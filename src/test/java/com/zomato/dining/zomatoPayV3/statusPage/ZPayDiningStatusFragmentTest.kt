package com.zomato.dining.zomatoPayV3.statusPage

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZPayDiningStatusFragmentTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theExpandedHeaderGivesWayToTheCollapsedOneAsThePageScrolls() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ZPayDiningStatusFragment.newInstance(hashMapOf("order_id" to "ZP18302"))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val title = fragment.requireView().findViewById<TextView>(R.id.zpay_status_expanded_title)
        val deadline = System.currentTimeMillis() + 10_000
        while (title.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Payment pending", title.text.toString())
        assertTrue(server.requests().single().contains("gw/dining/zpay/status"))
        assertEquals(0, fragment.toolbarState)
        assertEquals(1f, fragment.expandedHeaderView!!.alpha)
        assertEquals(0f, fragment.collapsedHeaderView!!.alpha)
        assertEquals(0f, fragment.bottomContainerView!!.alpha)
        assertEquals(Color.parseColor("#F4C119"), (fragment.headerContainer!!.background as ColorDrawable).color)

        fragment.appBarLayout!!.setExpanded(false, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, fragment.toolbarState)
        assertEquals(0f, fragment.expandedHeaderView!!.alpha)
        assertEquals(1f, fragment.collapsedHeaderView!!.alpha)
        assertEquals(Color.WHITE, (fragment.headerContainer!!.background as ColorDrawable).color)
    }
}
