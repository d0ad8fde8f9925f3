/*
 * Checks that LatestCallLoader follows only the newest Retrofit call and maps its answer onto its
 * loading, error and data values. HeldCall keeps the callback it receives from enqueue, which lets
 * the test decide when each call answers and with what. The loader is given a test for whether a
 * body counts as success and a function that takes the message to show when it does not.
 */
package com.zomato.commons.network

import android.os.Looper
import okhttp3.Request
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class LatestCallLoaderTest {

    private data class Page(val status: String, val message: String?)

    /** A call that answers when the test says so. */
    private class HeldCall : Call<Page> {
        /**
         * Set by enqueue so the test can call onResponse or onFailure later. A non-null value also
         * makes isExecuted return true.
         */
        var callback: Callback<Page>? = null
        private var canceled = false
        override fun enqueue(callback: Callback<Page>) { this.callback = callback }
        override fun cancel() { canceled = true }
        override fun isCanceled() = canceled
        override fun isExecuted() = callback != null
        override fun execute(): Response<Page> = throw UnsupportedOperationException()
        /**
         * Returns a new call that has not been started, not a copy of this call's state.
         */
        override fun clone(): Call<Page> = HeldCall()
        override fun request(): Request = Request.Builder().url("http://localhost/").build()
        override fun timeout(): Timeout = Timeout.NONE
    }

    @Test
    fun aNewLoadCancelsThePendingOneAndAFailedStatusPostsTheServersMessage() {
        // The first lambda treats only status "success" as success. The second takes the body's
        // message to post to error.
        val loader = LatestCallLoader<Page>({ it.status == "success" }, { it.message })
        val first = HeldCall()
        val second = HeldCall()
        loader.load(first)
        loader.load(second)
        // Loading the second call cancels the first one, which is still pending.
        assertTrue(first.isCanceled)

        // The cancelled call fails late with a "Canceled" IOException, before the current call
        // answers.
        first.callback!!.onFailure(first, IOException("Canceled"))
        // An HTTP success whose body status is "failed" still counts as a failure, and its message
        // "Restaurant closed" becomes the error.
        second.callback!!.onResponse(second, Response.success(Page("failed", "Restaurant closed")))
        // The loader's values are applied through the main looper, so it is idled before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Restaurant closed", loader.error.value)
        assertEquals(false, loader.loading.value)
        // data stays null because the only body delivered did not pass the success test.
        assertNull(loader.data.value)
    }
}
