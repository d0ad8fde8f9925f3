package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import com.zomato.ui.lib.data.listing.TextTagItemData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GiftCardOrderHistoryFragmentTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theOrdersTheServerHasAreListedNewestFirst() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GiftCardOrderHistoryFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val deadline = System.currentTimeMillis() + 10_000
        while ((fragment.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(
            listOf("Gift card for Kabir: \u20b9300", "Gift card for Meera: \u20b91000"),
            fragment.adapter?.items?.map { (it as TextTagItemData).title?.text },
        )
    }
}
