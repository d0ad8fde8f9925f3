package com.application.zomato.pro.planPage.v2.view

import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.zomato.stubs.MembershipEndpoints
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
class ProPlanPageV2FragmentTest {

    private val server = StubServer.startForApp().also { MembershipEndpoints.reset() }

    @After
    fun stop() {
        server.stop()
        MembershipEndpoints.reset()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("requests: " + server.requests(), condition())
    }

    @Test
    fun aNonMemberSeesThePlanAndItsButtonOpensThePlansCart() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ProPlanPageV2Fragment.newInstance(ProHomePageInitModel())
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.llBottomContainer.childCount == 2 }

        assertEquals(2, fragment.adapter!!.itemCount)
        assertEquals("Gold 12 months at \u20B9899", fragment.label.text.toString())
        (fragment.llBottomContainer.getChildAt(1) as Button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("zomato://gold_cart?plan_id=2&plan_amount=899", opened.dataString)
    }
}
