package com.library.zomato.ordering.watch.tvShowDetailPage

import android.os.Looper
import com.google.gson.Gson
import com.zomato.commons.network.Resource
import okhttp3.Request
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class TvShowDetailRepositoryTest {

    private class FixedCall(private val answer: () -> Response<TvShowDetailPageData>) : Call<TvShowDetailPageData> {
        override fun execute(): Response<TvShowDetailPageData> = answer()
        override fun enqueue(callback: Callback<TvShowDetailPageData>) = throw UnsupportedOperationException()
        override fun isExecuted() = false
        override fun cancel() {}
        override fun isCanceled() = false
        override fun clone(): Call<TvShowDetailPageData> = this
        override fun request(): Request = Request.Builder().url("http://localhost/watch/binge").build()
        override fun timeout(): Timeout = Timeout.NONE
    }

    private fun load(answer: () -> Response<TvShowDetailPageData>): TvShowDetailRepository {
        val asked = mutableListOf<HashMap<String, String>>()
        val api = object : TvShowDetailApi {
            override fun fetchBingeWatchPage(params: HashMap<String, String>): Call<TvShowDetailPageData> {
                asked += params
                return FixedCall(answer)
            }
        }
        return TvShowDetailRepository(hashMapOf("show_id" to "9"), api).also { repo ->
            repo.fetchData()
            assertEquals(Resource.Status.LOADING, repo.tvShowDetailResponse.value.status)
            val deadline = System.currentTimeMillis() + 5000
            while (repo.pageData.value.status == Resource.Status.LOADING && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(listOf(hashMapOf("show_id" to "9")), asked)
        }
    }

    @Test
    fun thePageLoadsIntoTheResponseAndAFailedCallEndsInAnError() {
        val page = Gson().fromJson(
            """{"bottom_sheet_data":{"tabs":[{"title":{"text":"Episodes"},"active_season_index":1,
               "seasons":[{"title":{"text":"S1"}},{"title":{"text":"S2"},"active_episode_index":3}]}]}}""",
            TvShowDetailPageData::class.java
        )
        val loaded = load { Response.success(page) }.tvShowDetailResponse.value
        assertEquals(Resource.Status.SUCCESS, loaded.status)
        val tab = loaded.data!!.bottomSheetData!!.tabs!!.single()
        assertEquals("S2", tab.seasons!![tab.activeSeasonIndex!!].title?.text)
        assertEquals(3, tab.seasons!![1].activeEpisodeIndex)

        val failed = load { throw IOException("offline") }.pageData.value
        assertEquals(Resource.Status.ERROR, failed.status)
        assertEquals("offline", failed.message)
    }
}
