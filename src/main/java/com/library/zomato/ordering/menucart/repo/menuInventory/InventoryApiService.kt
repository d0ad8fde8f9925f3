package com.library.zomato.ordering.menucart.repo.menuInventory

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The stock check of the menu: how many of each asked dish can still be ordered. */
interface InventoryApiService {

    @POST("order/menu/inventory")
    suspend fun getInventoryDetailsForItemId(@Body request: MenuInventoryRequest): Response<MenuInventoryResponse>
}
