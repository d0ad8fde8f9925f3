package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The restaurant cart's calls: the cart of [resId] with its bill (the params are those the last cart refresh asked
 * for; [goldPlanId] the gold plan added to the order; [items] the dishes added on the menu: items[i][item_id], [quantity], [options], the picked options' ids), and
 * placing its order.
 */
interface CartApiService {

    @FormUrlEncoded
    @POST("order/cart")
    suspend fun getCart(
        @Field("res_id") resId: Int,
        @Field("postback_params") postbackParams: String?,
        @Field("post_params") postParams: String?,
        @Field("source") source: String?,
        @Field("gold_plan_id") goldPlanId: Int?,
        @FieldMap items: Map<String, String>
    ): CartResponse

    /** Places the order of [request]'s dishes; the answer names the order ([MakeOnlineOrderResponse.tabId]). */
    @POST("order/make")
    suspend fun makeOrder(@Body request: MakeOrderRequest): MakeOnlineOrderResponse
}
