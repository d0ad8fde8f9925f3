/*
 * Fetches a restaurant's photo URLs from "restaurant/photos" with Retrofit and publishes them in
 * LiveData as a plain list of strings. loadPhotos queues the call, and exactly one of the two
 * callbacks writes photos, so each load gives observers one value.
 */
package com.zomato.library.mediakit.photos.photo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.CommonsKitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import java.io.Serializable

/** A restaurant's photo URLs as the server lists them. */
class RestaurantPhotosResponse : Serializable {
    /**
     * This is null when the server leaves out "photos", and loadPhotos treats that as no photos.
     */
    @Expose @SerializedName("photos") val photos: List<RestaurantPhoto>? = null

    class RestaurantPhoto : Serializable {
        @Expose @SerializedName("url") val url: String? = null
    }
}

interface RestaurantPhotosService {
    @GET("restaurant/photos")
    fun getPhotos(@Query("res_id") resId: Int): Call<RestaurantPhotosResponse>
}

/** The photos of the page's restaurant: [photos] gets their URLs, or an empty list when the fetch fails. */
class PhotosViewModel : ViewModel() {

    /**
     * The value stays null until the first load ends, and PhotosActivity checks that null to
     * decide whether to fetch.
     */
    val photos = MutableLiveData<List<String>>()

    fun loadPhotos(resId: Int) {
        CommonsKitHelper.getService(RestaurantPhotosService::class.java).getPhotos(resId)
            .enqueue(object : Callback<RestaurantPhotosResponse> {
                override fun onResponse(call: Call<RestaurantPhotosResponse>, response: Response<RestaurantPhotosResponse>) {
                    // This runs for every HTTP response, including error codes, where body() is
                    // null and the list comes out empty. Entries without a url are dropped, so [a,
                    // null, b] gives [a, b]. Retrofit on Android calls back on the main thread,
                    // which setting value requires.
                    photos.value = response.body()?.photos.orEmpty().mapNotNull { it.url }
                }

                override fun onFailure(call: Call<RestaurantPhotosResponse>, t: Throwable) {
                    // A network or parsing failure looks to observers the same as a restaurant
                    // with no photos.
                    photos.value = emptyList()
                }
            })
    }
}
