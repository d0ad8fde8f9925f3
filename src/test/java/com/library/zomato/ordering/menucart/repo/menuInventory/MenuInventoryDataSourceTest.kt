package com.library.zomato.ordering.menucart.repo.menuInventory

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class MenuInventoryDataSourceTest {

    @Test
    fun onlyTheLatestRequestOfAnItemIsSentAndItsStockIsPublished() {
        val sent = Collections.synchronizedList(mutableListOf<MenuInventoryRequest>())
        val api = object : InventoryApiService {
            override suspend fun getInventoryDetailsForItemId(request: MenuInventoryRequest): Response<MenuInventoryResponse> {
                sent += request
                val item = request.items.first()
                return Response.success(MenuInventoryResponse(listOf(InventoryItemDTO(item.itemId, 5 - item.quantity))))
            }
        }
        val source = MenuInventoryDataSource(api, Dispatchers.Default)

        source.fetchInventoryDetails(GlobalScope, "dish1", MenuInventoryRequest(listOf(MenuInventoryRequestItemDTo("dish1", 1)), 7, "menu"))
        source.fetchInventoryDetails(GlobalScope, "dish1", MenuInventoryRequest(listOf(MenuInventoryRequestItemDTo("dish1", 2)), 7, "menu"))
        val deadline = System.currentTimeMillis() + 5000
        while (source.getInventoryLiveData().value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf(2), sent.map { it.items.first().quantity })
        assertEquals(listOf(InventoryItemDTO("dish1", 3)), source.getInventoryLiveData().value)
    }
}
