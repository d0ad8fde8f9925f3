package com.library.zomato.ordering.menucart.repo

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The restaurant cart's call: the cart of [resId] with its bill; the params are those the last cart refresh asked for; [items] the dishes added on the menu (items[i][item_id], [quantity], [options]: the picked options' ids). */
interface CartApiService {

    @FormUrlEncoded
    @POST("order/cart")
    suspend fun getCart(
        @Field("res_id") resId: Int,
        @Field("postback_params") postbackParams: String?,
        @Field("post_params") postParams: String?,
        @Field("source") source: String?,
        @FieldMap items: Map<String, String>
    ): CartResponse
}
