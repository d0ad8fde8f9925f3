package com.application.zomato.main

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Stores a fetched profile through [helper]; a failed or empty answer leaves the stored one. */
class ProfileSyncCallback(private val helper: ProfileSyncHelper) : Callback<UserProfileResponse> {
    override fun onResponse(call: Call<UserProfileResponse>, response: Response<UserProfileResponse>) {
        val body = response.body() ?: return
        if (body.status != "success") return
        body.user?.let { helper.onProfileFetched(it) }
    }

    override fun onFailure(call: Call<UserProfileResponse>, t: Throwable) = Unit
}
