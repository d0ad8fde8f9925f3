package com.zomato.restaurantkit.newRestaurant.uploadManager.manager

import android.net.Uri
import com.google.gson.JsonObject
import com.zomato.android.zcommons.data.SelectedPhoto
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db.DraftDBWrapper
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db.UploadQueueDBWrapper
import com.zomato.zdatakit.userModals.UploadObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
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

        /** Adds the photo [image] to restaurant [resId] with its [caption]. */
        @Multipart
        @POST("upload_photo")
        fun uploadPhoto(
            @Part("res_id") resId: RequestBody,
            @Part("caption") caption: RequestBody,
            @Part image: MultipartBody.Part,
        ): Call<JsonObject>

        /** Posts user [userId]'s review of restaurant [resId]: its [rating], [reviewText] and [experience]. */
        @FormUrlEncoded
        @POST("reviews/add")
        fun addReview(
            @Field("user_id") userId: Int,
            @Field("res_id") resId: Int,
            @Field("review_id") reviewId: Int,
            @Field("rating") rating: Float,
            @Field("review_text") reviewText: String?,
            @Field("experience") experience: String?,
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

        /** The request type the listeners hear for a restaurant photo upload. */
        const val PHOTO_UPLOAD = 102

        /** Made at each use, so it goes to the base URL set at that time. */
        @JvmStatic
        val apiService: ApiService
            get() = RetrofitHelper.createService(ApiService::class.java, null)

        /**
         * One upload for each photo of [photos] not uploaded yet, to restaurant [resId] ([resName]);
         * null when there is none.
         */
        @JvmStatic
        fun createUploadObjects(photos: List<Photo>?, resId: Int, resName: String?, shareFb: Int, revId: Int): ArrayList<UploadObject>? {
            val uploads = photos.orEmpty().filter { !it.isPreloaded && !it.imageUri.isNullOrEmpty() }.map { photo ->
                UploadObject().apply {
                    this.resId = resId
                    this.resName = resName
                    this.shareFb = shareFb
                    this.revId = revId
                    imageUri = photo.imageUri
                    timeStamp = System.currentTimeMillis() / 1000L
                    selectedPhotos = arrayListOf(SelectedPhoto(photo.imageUri, "TYPE_DEVICE", null, caption = null))
                }
            }
            return if (uploads.isEmpty()) null else ArrayList(uploads)
        }
    }

    /**
     * Deletes the review draft that [userId] saved for restaurant [resId]; the draft's id, upload
     * type and text do not change which draft that is.
     */
    fun deleteDraft(resId: Int, draftId: String?, uploadType: Int, userId: String, reviewText: String?) {
        val user = userId.toIntOrNull() ?: return
        draftDb.deleteDraft(user, resId)
    }

    private val draftDb by lazy { DraftDBWrapper(ResourceUtils.appContext) }

    private val uploadQueueDb by lazy { UploadQueueDBWrapper(ResourceUtils.appContext) }

    /** Sends the review [upload] of user [userId], queued as row [queueId]; the server taking it removes it from the queue. */
    fun uploadReview(queueId: Long, userId: Int, upload: UploadObject) {
        apiService.addReview(userId, upload.resId, upload.revId, upload.rating, upload.review, upload.experience)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.body()?.get("status")?.asString == "success") {
                        uploadQueueDb.removeItem(queueId)
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) = Unit
            })
    }

    /**
     * Sends the photo of each of [uploads] to restaurant [resId] with [caption]; the listeners hear
     * when each starts and how it ends ([PHOTO_UPLOAD]).
     */
    fun uploadPhotos(resId: Int, resName: String?, caption: String, uploads: List<UploadObject>) {
        for (upload in uploads) {
            val uri = upload.imageUri ?: continue
            for (listener in listeners) listener.onUploadStarted(PHOTO_UPLOAD, resId, upload)
            val bytes = try {
                ResourceUtils.appContext.contentResolver.openInputStream(Uri.parse(uri))?.use { it.readBytes() }
            } catch (e: Exception) {
                null
            }
            if (bytes == null) {
                onPhotoUploaded(resId, upload, false, null, "The photo could not be read")
                continue
            }
            val textType = "text/plain".toMediaType()
            apiService.uploadPhoto(
                resId.toString().toRequestBody(textType),
                caption.toRequestBody(textType),
                MultipartBody.Part.createFormData("image", "photo.jpg", bytes.toRequestBody("image/jpeg".toMediaType())),
            ).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    onPhotoUploaded(resId, upload, response.isSuccessful, response.code(), response.message())
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    onPhotoUploaded(resId, upload, false, null, t.message)
                }
            })
        }
    }

    private fun onPhotoUploaded(resId: Int, upload: UploadObject, success: Boolean, responseCode: Int?, message: String?) {
        for (listener in listeners) {
            listener.onUploadFinished(
                PHOTO_UPLOAD, resId, if (success) 1 else 0, upload, responseCode ?: 0, success,
                if (success) message else null, if (success) null else message, null
            )
        }
        for (callback in callbacks) {
            if (success) callback.onUploadFinished() else callback.onUploadFailed()
        }
    }
}
