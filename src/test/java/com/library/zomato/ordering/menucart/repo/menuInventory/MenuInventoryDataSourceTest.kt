/*
 * Checks that MenuInventoryDataSource sends a single network request when the same item key is
 * fetched twice in a row, and publishes the server's stock list to its LiveData. The test polls
 * the LiveData while idling the main looper, because the fetch runs on Dispatchers.IO.
 */
package com.library.zomato.ordering.menucart.repo.menuInventory

import android.os.Looper
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuInventoryDataSourceTest {

    /**
     * Each test instance starts its own stub server, and stop() shuts it down after the test.
     */
    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun onlyTheLatestRequestOfAnItemIsSentAndTheStockLeftOfLimitedDishesIsPublished() {
        val source = MenuInventoryDataSource(CommonsKitHelper.createService(InventoryApiService::class.java), Dispatchers.IO)

        source.fetchInventoryDetails(GlobalScope, "dish_paneer_tikka",
            MenuInventoryRequest(listOf(MenuInventoryRequestItemDTo("dish_paneer_tikka", 1)), 7, "menu"))
        source.fetchInventoryDetails(GlobalScope, "dish_paneer_tikka", MenuInventoryRequest(
            listOf(MenuInventoryRequestItemDTo("dish_paneer_tikka", 2), MenuInventoryRequestItemDTo("dish_dal", 2)), 7, "menu"))
        // The loop stops at the first published value or after ten seconds. Idling the main looper
        // lets values posted to the LiveData be delivered.
        val deadline = System.currentTimeMillis() + 10_000
        while (source.getInventoryLiveData().value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Two fetches were made under the same key, but only one inventory request reached the
        // server.
        assertEquals(1, server.requests().count { it.contains("order/menu/inventory") })
        // Paneer tikka comes back with 3 left, while dal's stock is null.
        assertEquals(
            listOf(InventoryItemDTO("dish_paneer_tikka", 3), InventoryItemDTO("dish_dal", null)),
            source.getInventoryLiveData().value
        )
    }
}
