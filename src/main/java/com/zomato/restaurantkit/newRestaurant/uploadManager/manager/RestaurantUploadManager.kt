package com.zomato.restaurantkit.newRestaurant.uploadManager.manager

import com.google.gson.JsonObject
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db.DraftDBWrapper
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The restaurant kit's upload queue: pages register as callbacks and hear how the uploads it runs
 * end, among them the user's profile edits ([apiService]'s user info update, see
 * [UpdateUserInfoCallback]).
 */
class RestaurantUploadManager private constructor() : UploadManager() {

    /** The uploads' requests. */
    interface ApiService {
        /** Sends the changed fields of the user's profile ([params]) to [url]. */
        @FormUrlEncoded
        @POST
        fun updateUserInfo(
            @Url url: String,
            @FieldMap params: Map<String, String>,
            @HeaderMap headers: Map<String, String>,
        ): Call<JsonObject>
    }

    /** Tells the registered pages that the user info update went through ([success]) or failed. */
    fun onUserInfoUpdated(success: Boolean) {
        for (callback in callbacks) {
            if (success) callback.onUploadFinished() else callback.onUploadFailed()
        }
    }

    companion object {
        private val instance = RestaurantUploadManager()

        @JvmStatic
        fun getInstance(): RestaurantUploadManager = instance

        @JvmStatic
        val apiService: ApiService by lazy { RetrofitHelper.createService(ApiService::class.java, null) }
    }

    /**
     * Deletes the review draft that [userId] saved for restaurant [resId]; the draft's id, upload
     * type and text do not change which draft that is.
     */
    fun deleteDraft(resId: Int, draftId: String?, uploadType: Int, userId: String, reviewText: String?) {
        val user = userId.toIntOrNull() ?: return
        DraftDBWrapper(ResourceUtils.appContext).deleteDraft(user, resId)
    }
}
