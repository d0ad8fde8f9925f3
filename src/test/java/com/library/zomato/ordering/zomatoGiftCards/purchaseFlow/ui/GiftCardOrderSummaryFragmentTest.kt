package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GiftCardOrderSummaryFragmentTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun thePagesBottomButtonShowsAsTheProceedButton() {
        // The stub has no order summary of its own: the landing page's answer (a "Buy a gift card" bottom button) stands in.
        server.route("gift_card/order_summary", server.handler("gift_card/landing_page"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GiftCardOrderSummaryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        AppTestKit.idleUntil { fragment.proceedButton?.text?.toString() == "Buy a gift card" }

        assertEquals("Buy a gift card", fragment.proceedButton?.text?.toString())
        assertEquals(View.VISIBLE, fragment.bottomContainer?.visibility)
    }
}
