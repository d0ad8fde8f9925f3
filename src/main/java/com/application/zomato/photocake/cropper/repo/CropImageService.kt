package com.application.zomato.photocake.cropper.repo

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/** The photo cake preview API: upload the cropped photo to start a preview, then poll for it. */
interface CropImageService {

    @Multipart
    @POST("v2/photo_cake/preview/trigger")
    suspend fun triggerPreview(
        @Part("data") data: RequestBody,
        @Part image: MultipartBody.Part,
    ): Response<FetchPreviewContainer<FetchPreviewTriggerResponse>>

    @GET("v2/photo_cake/preview/poll")
    suspend fun pollStatus(
        @Query("poll_id") pollId: String,
    ): Response<FetchPreviewContainer<FetchPreviewPollerResponse>>
}
