/*
 * Loads the trivia lobby page by posting postBody to the lobby endpoint and publishes the result
 * through pageLiveData as a Resource. fetchData first emits loading with the previous page's data,
 * then either success with the body or an error with the HTTP or exception message. The event
 * timeline fields and currentServerTimestamp are only held here for callers to set and read;
 * nothing in this class fills them.
 */
package com.zomato.gamification.trivia.lobby

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.airbnb.lottie.LottieCompositionFactory
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.gamification.trivia.models.TriviaBaseResponseModel
import com.zomato.gamification.trivia.models.TriviaLobbyEventTimelineResponse
import com.zomato.gamification.trivia.models.TriviaQuizProgressData
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The trivia lobby page; [postBody] (from the page's last refresh action) goes with each load. */
class TriviaLobbyViewModel(
    private val api: TriviaLobbyApi = RetrofitHelper.createService(TriviaLobbyApi::class.java, null)
) : ViewModel() {

    interface TriviaLobbyApi {
        @FormUrlEncoded
        @POST("gamification/trivia/lobby")
        fun getLobby(@Field("post_body") postBody: String?): Call<TriviaBaseResponseModel>
    }

    companion object {
        const val DEFAULT_INT = 0

        /** Fetches the animation at [url] ahead into Lottie's cache; a null url does nothing. */
        @JvmStatic
        fun downloadFile(url: String?) {
            url ?: return
            LottieCompositionFactory.fromUrl(ResourceUtils.getContext(), url)
        }
    }

    /** The event timeline answer's parts, kept from its last success. */
    var eventTimelineList: List<Any>? = null
    var countDownAnimation: AnimationData? = null
    var toolbarData: TriviaToolbar.TriviaToolbarData? = null
    var completionAction: ActionItemData? = null
    var gameId: String? = null
    var resultConfig: TriviaLobbyEventTimelineResponse.ResultConfig? = null
    var eventDuration: Long? = null
    var videoConfig: TriviaQuizProgressData.VideoConfig? = null

    /**
     * Sent as the post_body form field on every fetchData, so it must be set before the call.
     */
    var postBody: String? = null

    /** The trivia server's clock as its last status answer gave it. */
    var currentServerTimestamp: Long? = null

    private val _page = MutableLiveData<Resource<TriviaBaseResponseModel>>()
    val pageLiveData: LiveData<Resource<TriviaBaseResponseModel>> = _page

    fun fetchData() {
        // Keeping the old data in the loading state lets the page stay drawn while it reloads; the
        // first call has no data and emits loading(null).
        _page.value = Resource.loading(_page.value?.data)
        api.getLobby(postBody).enqueue(object : Callback<TriviaBaseResponseModel> {
            override fun onResponse(call: Call<TriviaBaseResponseModel>, response: Response<TriviaBaseResponseModel>) {
                val body = response.body()
                // A successful response with no body also counts as an error, with the HTTP status
                // message from response.message() as its text.
                _page.value = if (response.isSuccessful && body != null) Resource.success(body)
                else Resource.error(message = response.message())
            }

            override fun onFailure(call: Call<TriviaBaseResponseModel>, t: Throwable) {
                // The throwable's message may be null, which gives an error with no text.
                _page.value = Resource.error(message = t.message)
            }
        })
    }
}
