package com.zomato.cartkit.genericcartV2

import com.zomato.android.locationkit.data.ZomatoLocation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The data of the generic cart page [pageId], fetched by [dataFetcher] for the user's [location]. */
class GenericCartRepository(val pageId: String?, val dataFetcher: GenericCartDataFetcher) {
    var location: ZomatoLocation? = null

    /** The page last fetched. */
    var cartPage: GenericCartPageResponse? = null

    private var pending: Call<GenericCartPageResponse>? = null

    /**
     * Loads the page (dropping a load still pending): a page whose status is "success" goes to
     * [onLoaded], any other answer or a failed request to [onFailed] with the server's message, if any.
     */
    fun loadCart(promoCode: String?, onLoaded: (GenericCartPageResponse) -> Unit, onFailed: (String?) -> Unit) {
        pending?.cancel()
        val call = dataFetcher.fetchCart(promoCode)
        pending = call
        call.enqueue(object : Callback<GenericCartPageResponse> {
            override fun onResponse(call: Call<GenericCartPageResponse>, response: Response<GenericCartPageResponse>) {
                val body = response.body()
                if (response.isSuccessful && body?.status == "success") {
                    cartPage = body
                    onLoaded(body)
                } else {
                    onFailed(body?.message)
                }
            }

            override fun onFailure(call: Call<GenericCartPageResponse>, t: Throwable) {
                if (!call.isCanceled) onFailed(null)
            }
        })
    }
}
