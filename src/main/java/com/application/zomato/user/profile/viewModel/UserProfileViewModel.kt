package com.application.zomato.user.profile.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.main.UserProfileApi
import com.application.zomato.main.UserProfileResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The profile page of the user [userId]: loads the profile and hands it to the header. */
class UserProfileViewModel(val userId: Int, private val api: UserProfileApi) : ViewModel() {

    val headerViewModel = UserProfileHeaderViewModel()

    /** Set to true to ask the page for a reload (pull to refresh). */
    val refreshLiveData = MutableLiveData<Boolean>()
    var isRefreshing = false

    fun fetchData() {
        headerViewModel.isLoading = true
        api.getProfile(userId).enqueue(object : Callback<UserProfileResponse> {
            override fun onResponse(call: Call<UserProfileResponse>, response: Response<UserProfileResponse>) {
                val body = response.body()
                // A failed answer keeps the profile shown so far.
                if (body?.status == "success" && body.user != null) headerViewModel.user.value = body.user
                onLoaded()
            }

            override fun onFailure(call: Call<UserProfileResponse>, t: Throwable) = onLoaded()
        })
    }

    private fun onLoaded() {
        headerViewModel.isLoading = false
        isRefreshing = false
    }

    /** What the user stats sheet is opened with: whose stats, how the user is shown and the page's colour. */
    data class UserStatsData(
        val userId: Int,
        val userName: String?,
        val userThumb: String?,
        val isVerified: Boolean,
        val reviewCount: Int,
        val color: String?,
    ) {
        val numReviews: Int
            get() = reviewCount
    }
}
