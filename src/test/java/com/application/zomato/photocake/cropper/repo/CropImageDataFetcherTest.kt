/*
 * Checks that polling a preview the stub server cannot make fails with
 * FetchPreviewMessageException. The exception carries the server's message, and the failure comes
 * after a single request.
 */
package com.application.zomato.photocake.cropper.repo

import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.stubs.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CropImageDataFetcherTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aPreviewTheServerCannotMakeFailsAtOnceWithTheServersMessage() {
        val fetcher = CropImageDataFetcher(RetrofitHelper.createService(CropImageService::class.java, null))

        // A zero first argument, and the returned Result is read for its failure.
        val error = runBlocking { fetcher.pollResult(0L, "preview-404") }.exceptionOrNull()

        assertEquals(FetchPreviewMessageException::class.java, error?.javaClass)
        assertEquals("We could not find this preview, please upload the photo again", error?.message)
        // One request: the fetcher does not poll again after this failure.
        assertEquals(1, server.requests().size)
    }
}
