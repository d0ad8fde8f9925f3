/*
 * Fetches a category's products with one GET request and turns the reply into a Resource in
 * LiveData. Each call returns a new LiveData that starts at loading and is set once more, to
 * success with the list or to error, when the request ends.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import java.io.Serializable

/** Loads the products of a quick-delivery category. */
class ProductListingRepository(
    private val api: ProductListingApi = RetrofitHelper.createService(ProductListingApi::class.java, null)
) {

    interface ProductListingApi {
        @GET("quick_delivery/products")
        fun getProducts(@Query("category_id") categoryId: String?): Call<ProductListingResponse>
    }

    data class ProductListingResponse(
        @SerializedName("products") @Expose val products: List<Product>? = null,
    ) : Serializable

    fun getProducts(categoryId: String?): LiveData<Resource<List<Product>>> {
        val result = MutableLiveData<Resource<List<Product>>>(Resource.loading(null))
        api.getProducts(categoryId).enqueue(object : Callback<ProductListingResponse> {
            override fun onResponse(call: Call<ProductListingResponse>, response: Response<ProductListingResponse>) {
                val products = response.body()?.products
                // An empty list still counts as success. A missing products key, an empty body or
                // a non-2xx status becomes an error with the HTTP status message.
                result.value = if (response.isSuccessful && products != null) Resource.success(products)
                else Resource.error(message = response.message())
            }

            override fun onFailure(call: Call<ProductListingResponse>, t: Throwable) {
                result.value = Resource.error(message = t.message)
            }
        })
        return result
    }
}
