package com.zomato.cartkit.genericcartV2

import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.viewrenderer.CartItemSnippetData
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Loads the generic cart page [pageId] opened with [initModel]. */
class GenericCartDataFetcher(val pageId: String?, val initModel: GenericCartInitModel?) {

    /** The cart page's request: page_id and the promo to apply (promo_code). */
    interface GenericCartApi {
        @FormUrlEncoded
        @POST("gw/cart/generic")
        fun fetchCart(@FieldMap params: Map<String, String>): Call<GenericCartPageResponse>
    }

    private val api: GenericCartApi by lazy { RetrofitHelper.createService(GenericCartApi::class.java, "Zomato") }

    /** The request of the page, applying [promoCode] when there is one. */
    fun fetchCart(promoCode: String?): Call<GenericCartPageResponse> {
        val params = LinkedHashMap<String, String>()
        pageId?.let { params["page_id"] = it }
        promoCode?.let { params["promo_code"] = it }
        return api.fetchCart(params)
    }

    companion object {
        /** The snippet type of the cart's item rows, drawn by the page's CartItemSnippetVR. */
        const val TYPE_CART_ITEM = "cart_item_snippet"

        init {
            SnippetResponseData.registerSnippetType(TYPE_CART_ITEM, CartItemSnippetData::class.java)
        }
    }
}
