package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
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
class GiftCardBalanceFragmentTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun thePageShowsTheBalanceOfTheTransactionsAndEachTransaction() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GiftCardBalanceFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val deadline = System.currentTimeMillis() + 10_000
        while ((fragment.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        fragment.requireView().measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
        )
        fragment.requireView().layout(0, 0, 1080, 1920)

        assertEquals(4, fragment.adapter?.itemCount)
        val shown = texts(fragment.requireView())
        assertTrue(shown.toString(), shown.contains("Gift card balance: \u20b9570"))
        assertTrue(shown.toString(), shown.contains("Spent on order #1021: -\u20b9180"))
    }
}
