package com.library.zomato.ordering.order.history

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
class OrderHistoryFragmentTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theFavouritesTabListsOnlyTheFavouriteOrdersNewestFirst() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = OrderHistoryFragment.newInstance(OrderHistoryInitModel(OrderHistoryType.FAVORITES, isTabbed = true))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val deadline = System.currentTimeMillis() + 10_000
        while ((fragment.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val titles = fragment.adapter!!.items.map { (it as TextTagItemData).title?.text }
        assertEquals(listOf("Saravana Bhavan: \u20b9567", "Farzi Cafe: \u20b9303"), titles)
    }
}
