package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCardOrderSummaryViewModel
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.Json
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
        // The stub serves no order summary: the test gives the page's answer, a bottom button and no rows.
        server.route(GiftCardOrderSummaryViewModel.PAGE_URL) {
            Json.obj("status", "success", "results", emptyList<Any>(), "bottom_button", Json.obj("text", "Proceed to pay"))
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GiftCardOrderSummaryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        AppTestKit.idleUntil { fragment.proceedButton?.text?.toString() == "Proceed to pay" }

        assertEquals("Proceed to pay", fragment.proceedButton?.text?.toString())
        assertEquals(View.VISIBLE, fragment.bottomContainer?.visibility)
    }
}
