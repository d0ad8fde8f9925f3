package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.ordering.data.CartSimilarItemsResponse
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CancellationException
import retrofit2.http.Body
import retrofit2.http.POST

/** The cart's network calls beyond the cart itself. */
class CartNetworkHelper {

    interface SimilarItemsApi {
        @POST("order/cart/similar_items")
        suspend fun getSimilarItems(@Body request: CartSimilarItemRequest): CartSimilarItemsResponse
    }

    /** Fetches the dishes offered in place of a cart's unavailable ones. */
    class SimilarItemsFetcher {
        /** The answer to [request]; a failed call is an error with its message. */
        suspend fun getData(request: CartSimilarItemRequest): NetworkResource<CartSimilarItemsResponse> = try {
            NetworkResource.success(RetrofitHelper.createService(SimilarItemsApi::class.java, null).getSimilarItems(request))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            NetworkResource.error(e.message)
        }
    }

    val similarItemsFetcher = SimilarItemsFetcher()
}
