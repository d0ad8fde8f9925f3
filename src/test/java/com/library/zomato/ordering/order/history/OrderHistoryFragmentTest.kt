/*
 * Loads OrderHistoryFragment on its favourites tab against StubServer and reads back the titles of
 * the listed orders. It then saves the activity's state, destroys it, and rebuilds a new activity
 * from that Bundle. The restored fragment, which starts with no rows, must show the same two
 * orders in the same order.
 */
package com.library.zomato.ordering.order.history

import android.os.Bundle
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

    /** The titles of the orders [fragment] lists, once it shows some (none after 10 s). */
    private fun shownOrders(fragment: OrderHistoryFragment): List<String?> {
        // Waits up to 10 s for a non-empty adapter, idling the main looper every 20 ms. It returns
        // whatever is present, even an empty list, so assertEquals reports the mismatch.
        val deadline = System.currentTimeMillis() + 10_000
        while ((fragment.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Every item is expected to be a TextTagItemData; any other item type would make the cast
        // throw.
        return fragment.adapter?.items.orEmpty().map { (it as TextTagItemData).title?.text }
    }

    @Test
    fun theFavouritesTabListsOnlyTheFavouriteOrdersNewestFirst() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = OrderHistoryFragment.newInstance(OrderHistoryInitModel(OrderHistoryType.FAVORITES, isTabbed = true))
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val favourites = listOf("Saravana Bhavan: \u20b9567", "Farzi Cafe: \u20b9303")
        assertEquals(favourites, shownOrders(fragment))

        // The app stopped in the background and the page restored from its saved state (a new view model, no rows yet).
        val saved = Bundle()
        // Lifecycle order matters: state is saved after pause and before stop and destroy. The
        // Bundle then holds the fragment manager's state for setup(saved) to restore.
        controller.pause().saveInstanceState(saved).stop().destroy()
        val restored = Robolectric.buildActivity(FragmentActivity::class.java).setup(saved).get()
        // single() also checks that restoring recreated exactly one history fragment.
        assertEquals(favourites, shownOrders(restored.supportFragmentManager.fragments.filterIsInstance<OrderHistoryFragment>().single()))
    }
}
