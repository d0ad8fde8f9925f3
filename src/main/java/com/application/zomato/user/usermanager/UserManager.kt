package com.application.zomato.user.usermanager

import androidx.lifecycle.MutableLiveData
import com.application.zomato.main.UserProfile
import com.application.zomato.main.UserProfileApi
import com.application.zomato.main.UserProfileResponse
import com.application.zomato.main.UserRepo
import com.library.zomato.commonskit.RetrofitProvider
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The signed-in user as the app last loaded them ([user]); [refreshUser] loads them again (when
 * none is loaded yet, or always with force).
 */
object UserManager {
    val user = MutableLiveData<UserProfile?>()

    private val repo by lazy { UserRepo(RetrofitProvider.createService(UserProfileApi::class.java)) }

    @JvmStatic
    fun refreshUser(force: Boolean) {
        if (!force && user.value != null) return
        repo.fetch(object : Callback<UserProfileResponse> {
            override fun onResponse(call: Call<UserProfileResponse>, response: Response<UserProfileResponse>) {
                val body = response.body() ?: return
                if (body.status == "success") user.postValue(body.user)
            }

            override fun onFailure(call: Call<UserProfileResponse>, t: Throwable) = Unit
        })
    }
}
