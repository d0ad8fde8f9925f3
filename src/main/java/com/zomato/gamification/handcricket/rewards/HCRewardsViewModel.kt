/*
 * Loads the rewards page by posting the init model's post body through Retrofit and publishes each
 * stage to pageLiveData as a Resource. Loading comes first, then either success with the body or
 * an error with a message. The api parameter defaults to a RetrofitHelper service but can be
 * passed in.
 */
package com.zomato.gamification.handcricket.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.gamification.trivia.models.TriviaBaseResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The hand cricket rewards page; each load posts the [initModel]'s post body. */
class HCRewardsViewModel(
    private val initModel: HCRewardsInitModel?,
    private val api: HCRewardsApi = RetrofitHelper.createService(HCRewardsApi::class.java, null),
) : ViewModel() {

    interface HCRewardsApi {
        @FormUrlEncoded
        @POST("gamification/handcricket/rewards")
        fun getRewards(@Field("post_body") postBody: String?): Call<TriviaBaseResponseModel>
    }

    private val _page = MutableLiveData<Resource<TriviaBaseResponseModel>>()
    val pageLiveData: LiveData<Resource<TriviaBaseResponseModel>> = _page

    fun getData() {
        // Keeps the previous page's data while loading, so a refresh can still show the old page.
        _page.value = Resource.loading(_page.value?.data)
        // With a null init model or post body, Retrofit leaves the form field out.
        api.getRewards(initModel?.postBody).enqueue(object : Callback<TriviaBaseResponseModel> {
            override fun onResponse(call: Call<TriviaBaseResponseModel>, response: Response<TriviaBaseResponseModel>) {
                val body = response.body()
                // A successful status with a null body still counts as an error and carries the
                // HTTP message.
                _page.value = if (response.isSuccessful && body != null) Resource.success(body)
                else Resource.error(message = response.message())
            }

            override fun onFailure(call: Call<TriviaBaseResponseModel>, t: Throwable) {
                // Covers failures where no response was read; the throwable's message may be null.
                _page.value = Resource.error(message = t.message)
            }
        })
    }
}
