package com.application.zomato.main

import com.zomato.commons.helpers.BasePreferencesManager
import retrofit2.Callback

/** Loads the signed-in user's profile; a guest (no user id) has none to load. */
class UserRepo(private val api: UserProfileApi) {
    fun fetch(callback: Callback<UserProfileResponse>) {
        val userId = BasePreferencesManager.getUserId()
        if (userId <= 0) return
        api.getProfile(userId).enqueue(callback)
    }
}
