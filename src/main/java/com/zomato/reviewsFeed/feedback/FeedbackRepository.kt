/*
 * Holds the network state of one feedback page: the page request and the submit request. Both go
 * through FeedbackService; each sends LOADING at once and later success or error. The page result
 * is kept in a plain LiveData, so a rebuilt view still reads it, while submit results go through a
 * one-shot event. FeedbackData keeps the rating passed in and the answers the view model writes;
 * submit sends them with the postback params.
 */
package com.zomato.reviewsFeed.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.reviewsFeed.feedback.data.FeedbackData
import com.zomato.reviewsFeed.feedback.data.FeedbackPageData
import com.zomato.reviewsFeed.feedback.data.SubmitFeedbackResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Loads the order feedback page for the postback params and submits the feedback given on it. */
class FeedbackRepository(private val postbackParams: Map<String, String>, rating: Int?) {

    /**
     * Both calls are POSTs with a JSON body: the page call sends the postback params as they are,
     * the submit call sends the map built in submit.
     */
    interface FeedbackService {
        @POST("feedback/page")
        fun fetchPage(@Body params: Map<String, String>): Call<FeedbackPageData>

        @POST("feedback/submit")
        fun submit(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<SubmitFeedbackResponse>
    }

    private val service = RetrofitHelper.createService(FeedbackService::class.java, null)
    /**
     * Keeps the last page result; the fragment loads only while this has no value.
     */
    private val feedbackLD = MutableLiveData<Resource<FeedbackPageData>>()
    /** One-shot for the page: a submit's answer (and its toast) is not handed again to the page rebuilt after a turn. */
    private val submitLD = SingleLiveEvent<Resource<SubmitFeedbackResponse>>()
    private val feedbackData = FeedbackData(rating)

    fun getFeedbackLiveData(): LiveData<Resource<FeedbackPageData>> = feedbackLD

    fun getSubmitLiveData(): LiveData<Resource<SubmitFeedbackResponse>> = submitLD

    fun getFeedbackData(): FeedbackData = feedbackData

    fun fetchPage() {
        // LOADING is set directly (value, not postValue), so this must be called on the main
        // thread.
        feedbackLD.value = Resource.loading()
        service.fetchPage(postbackParams).enqueue(object : APICallback<FeedbackPageData>() {
            override fun onResponseImpl(call: Call<FeedbackPageData>, response: Response<FeedbackPageData>) {
                val body = response.body()
                // A response with no body (such as an HTTP error) becomes an error carrying the
                // HTTP status message.
                feedbackLD.value = if (body != null) Resource.success(body) else Resource.error(message = response.message())
            }

            override fun onFailureImpl(call: Call<FeedbackPageData>, t: Throwable) {
                feedbackLD.value = Resource.error(message = t.message)
            }
        })
    }

    fun submit() {
        submitLD.value = Resource.loading()
        // A copy of the postback params with "rating" and "answers" added; these two keys replace
        // any of the same name in the params. Example: {order_id: "1"}, rating 4 and one answer
        // {q1: "a"} give {order_id: "1", rating: 4, answers: {q1: "a"}}.
        val body = HashMap<String, Any?>(postbackParams)
        body["rating"] = feedbackData.rating
        // The answers are copied, so picks made after this call do not change this request.
        body["answers"] = HashMap(feedbackData.answers)
        service.submit(body).enqueue(object : APICallback<SubmitFeedbackResponse>() {
            override fun onResponseImpl(call: Call<SubmitFeedbackResponse>, response: Response<SubmitFeedbackResponse>) {
                val answer = response.body()
                // Only a status exactly "success" counts as stored; anything else, including a
                // missing body, is an error that still carries the body and uses its message, or
                // else the HTTP message.
                submitLD.value = if (answer?.status == "success") Resource.success(answer) else Resource.error(answer, answer?.message ?: response.message())
            }

            override fun onFailureImpl(call: Call<SubmitFeedbackResponse>, t: Throwable) {
                submitLD.value = Resource.error(message = t.message)
            }
        })
    }
}
