package com.application.zomato.photocake.cropper.repo

import com.application.zomato.photocake.cropper.utils.ApiCallFailureException
import com.application.zomato.photocake.cropper.utils.Poller
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.stubs.StubServer
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class CropImageServiceTest {

    private lateinit var server: StubServer
    private lateinit var service: CropImageService

    @Before
    fun setUp() {
        server = StubServer.startForApp()
        service = RetrofitHelper.createService(CropImageService::class.java, null)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    // The same conversion as performApiCall in CropImageUtils (still in src/pending).
    private fun <T> Response<T>.toResult(): Result<T> {
        val body = body()
        return if (isSuccessful && body != null) Result.success(body) else Result.failure(ApiCallFailureException(errorBody()))
    }

    // Polls as CropImageDataFetcher.pollResult does: again while the server says "polling".
    private fun poll(pollId: String, initialDelayMs: Long) = runBlocking {
        Poller.performPolling(
            10_000L,
            { service.pollStatus(pollId).toResult() },
            { it.getOrNull()?.isPoller == true },
            { it.getOrNull()?.response?.pollingTimeMs ?: 2000 },
            {},
            initialDelayMs,
            300L,
        )
    }

    @Test
    fun anUploadedPhotoGivesAPreviewAfterPolling() {
        val trigger = runBlocking {
            service.triggerPreview(
                data = "{\"variant_id\":\"7\"}".toRequestBody("application/json".toMediaType()),
                image = MultipartBody.Part.createFormData(
                    "user_image_file",
                    "picupload.jpg",
                    byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte()).toRequestBody("image/jpeg".toMediaType())
                )
            )
        }.body()!!
        assertTrue(trigger.isSuccess)
        val pollId = trigger.response!!.pollId!!

        val result = poll(pollId, trigger.response!!.pollingTimeMs!!).getOrThrow()

        assertTrue(result.isSuccess)
        assertEquals(server.baseUrl() + "photo_cake/previews/$pollId.jpg", result.response?.previewImageUrl)
        // Two "polling" answers, then the preview.
        assertEquals(3, server.requests().count { it.startsWith("GET v2/photo_cake/preview/poll") })
    }

    @Test
    fun pollingAnUnknownIdEndsAtOnceWithTheServersMessage() {
        val result = poll("preview-404", 0L).getOrThrow()

        assertTrue(result.isFailed)
        assertEquals("We could not find this preview, please upload the photo again", result.errorMessage)
        assertEquals(1, server.requests().size)
    }
}
