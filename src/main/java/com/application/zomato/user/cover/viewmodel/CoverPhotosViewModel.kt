package com.application.zomato.user.cover.viewmodel

import androidx.camera.camera2.internal.SwitchMappingFunction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.application.zomato.user.cover.model.data.CoverPhotosResponse
import com.application.zomato.user.cover.model.data.ImageSelectionData
import com.application.zomato.user.cover.view.ImageSelectionRenderer
import com.google.gson.JsonObject
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The cover photo page's state: its overlay, whether the photos loaded, the photo rows (the tapped
 * one selected, loaded as the page opens), the loader while the selected photo is being set, and [coverSetLiveData] once it is.
 */
class CoverPhotosViewModel(
    private val api: Api = RetrofitHelper.createService(Api::class.java, null)
) : ViewModel() {

    interface Api {
        @GET("v2/user/cover_photos")
        fun getCoverPhotos(@Query("user_id") userId: Int): Call<CoverPhotosResponse>

        @FormUrlEncoded
        @POST("v2/user/cover_photo")
        fun setCoverPhoto(@Field("user_id") userId: Int, @Field("photo_id") photoId: String?): Call<JsonObject>
    }

    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    val contentLoadedLiveData = MutableLiveData<Boolean>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val coverSetLiveData = MutableLiveData<Boolean>()

    private val photosResource = MutableLiveData<Resource<CoverPhotosResponse>>()

    /** The photos' answer, which [SwitchMappingFunction] turns into the overlay and the rows as it is observed. */
    val photosLiveData: LiveData<Any?> = photosResource.map { SwitchMappingFunction(this, 1).apply(it) }

    private val adapter = UniversalAdapter(mutableListOf(ImageSelectionRenderer(this)))

    fun getAdapter(): UniversalAdapter = adapter

    init {
        fetchCoverPhotos()
    }

    fun fetchCoverPhotos() {
        photosResource.value = Resource.loading()
        api.getCoverPhotos(BasePreferencesManager.getUserId()).enqueue(object : Callback<CoverPhotosResponse> {
            override fun onResponse(call: Call<CoverPhotosResponse>, response: Response<CoverPhotosResponse>) {
                photosResource.value = if (response.isSuccessful) Resource.success(response.body()) else Resource.error()
            }

            override fun onFailure(call: Call<CoverPhotosResponse>, t: Throwable) {
                photosResource.value = Resource.error()
            }
        })
    }

    /** Selects the photo [id] among the rows. */
    fun selectPhoto(id: String?) {
        adapter.setItems(adapter.items.filterIsInstance<ImageSelectionData>().map { ImageSelectionData(it.id, it.url, it.id == id) })
    }

    /** Sets the selected photo as the user's cover; the loader shows until the server answers. */
    fun setCoverPhoto() {
        val photo = adapter.items.filterIsInstance<ImageSelectionData>().firstOrNull { it.selected } ?: return
        loadingLiveData.value = true
        api.setCoverPhoto(BasePreferencesManager.getUserId(), photo.id).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                loadingLiveData.value = false
                coverSetLiveData.value = response.body()?.get("status")?.asString == "success"
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                loadingLiveData.value = false
            }
        })
    }
}
