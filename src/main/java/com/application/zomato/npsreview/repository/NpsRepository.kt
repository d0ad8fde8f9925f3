/*
 * Wraps the NPS endpoints behind one callback object. loadPage enqueues a page request, and
 * pageCallback turns its outcome into onPageLoaded or onError(ACTION_CODE_PAGE). ratingCallback
 * does the same for rating answers, using ACTION_CODE_RATING. Results arrive asynchronously, after
 * the enqueuing call has returned.
 */
package com.application.zomato.npsreview.repository

import com.application.zomato.npsreview.model.NPSPageModel
import com.application.zomato.npsreview.model.NpsRatingRequestModel
import com.application.zomato.npsreview.model.NpsRatingResponseModel
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Loads NPS survey pages and submits ratings; outcomes go to [callback]. A failed call, or an answer
 * without a body, reports [ACTION_CODE_RATING] or [ACTION_CODE_PAGE] to [NpsRepositoryCallback.onError].
 */
class NpsRepository(private val callback: NpsRepositoryCallback) {

    interface NpsRepositoryCallback {
        fun onPageLoaded(response: NPSPageModel)
        fun onRatingSubmitted(response: NpsRatingResponseModel)
        fun onError(actionCode: Int)
    }

    /**
     * A page request carries its arguments as query parameters, for example
     * survey_id=abc&page_num=2; a rating goes as the request body along with the headers given.
     */
    interface NpsService {
        @GET("nps/survey_page")
        fun fetchPage(@Query("survey_id") surveyId: String, @Query("page_num") pageNum: Int): Call<NPSPageModel>

        @POST("nps/submit_rating")
        fun submitRating(@Body body: NpsRatingRequestModel, @HeaderMap headers: Map<String, String>): Call<NpsRatingResponseModel>
    }

    /**
     * Built once per repository, so all of its requests share this one service.
     */
    val service: NpsService = RetrofitHelper.createService(NpsService::class.java, null)

    /**
     * An answer with a null body, as Retrofit gives for an unsuccessful HTTP status, is reported
     * the same way as a failed call.
     */
    val pageCallback = object : APICallback<NPSPageModel>() {
        override fun onResponseImpl(call: Call<NPSPageModel>, response: Response<NPSPageModel>) {
            val body = response.body()
            if (body != null) callback.onPageLoaded(body) else callback.onError(ACTION_CODE_PAGE)
        }

        override fun onFailureImpl(call: Call<NPSPageModel>, t: Throwable) {
            callback.onError(ACTION_CODE_PAGE)
        }
    }

    val ratingCallback = object : APICallback<NpsRatingResponseModel>() {
        override fun onResponseImpl(call: Call<NpsRatingResponseModel>, response: Response<NpsRatingResponseModel>) {
            val body = response.body()
            if (body != null) callback.onRatingSubmitted(body) else callback.onError(ACTION_CODE_RATING)
        }

        override fun onFailureImpl(call: Call<NpsRatingResponseModel>, t: Throwable) {
            callback.onError(ACTION_CODE_RATING)
        }
    }

    /**
     * Each call starts a new request; an earlier request that is still running is not cancelled
     * and reports its result too.
     */
    fun loadPage(surveyId: String, pageNum: Int) {
        service.fetchPage(surveyId, pageNum).enqueue(pageCallback)
    }

    companion object {
        /**
         * These codes tell the callback which kind of call failed.
         */
        const val ACTION_CODE_PAGE = 1001
        const val ACTION_CODE_RATING = 1002
    }
}
