/*
 * Fetches the tracking page for a cart and order through Retrofit and reports it on one shared
 * LiveData. fetchData sets loading first, and then the callback sets success or error.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.data.CrystalResponseV2
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Loads the quick-delivery tracking page of an order; each answer lands in [crystalResource]. */
class CrystalRepository(
    private val api: CrystalApi = RetrofitHelper.createService(CrystalApi::class.java, null)
) {

    interface CrystalApi {
        @GET("quick_delivery/order/crystal")
        fun getCrystal(@Query("cart_id") cartId: String?, @Query("order_id") orderId: String?): Call<CrystalResponseV2>
    }

    /**
     * The same LiveData serves every call, so an observer sees only the latest state. If two
     * fetches overlap, whichever answer arrives last wins.
     */
    private val _crystalResource = MutableLiveData<Resource<CrystalResponseV2>>()
    val crystalResource: LiveData<Resource<CrystalResponseV2>> = _crystalResource

    fun fetchData(cartId: String?, orderId: String?) {
        // The value is set directly, so fetchData must run on the main thread.
        _crystalResource.value = Resource.loading(null)
        api.getCrystal(cartId, orderId).enqueue(object : Callback<CrystalResponseV2> {
            override fun onResponse(call: Call<CrystalResponseV2>, response: Response<CrystalResponseV2>) {
                val body = response.body()
                // A 2xx answer with an empty body is also an error, and it carries the HTTP status
                // message.
                _crystalResource.value = if (response.isSuccessful && body != null) Resource.success(body)
                else Resource.error(message = response.message())
            }

            // A network or parsing failure arrives here. The error has no data, and the
            // throwable's message may be null.
            override fun onFailure(call: Call<CrystalResponseV2>, t: Throwable) {
                _crystalResource.value = Resource.error(message = t.message)
            }
        })
    }
}
