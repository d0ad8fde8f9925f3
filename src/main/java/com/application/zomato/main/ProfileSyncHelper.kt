package com.application.zomato.main

import android.content.Context
import com.library.zomato.commonskit.RetrofitProvider
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * Brings the stored profile of the signed-in user (name, photo, phone) in line with the server,
 * at each start of the home screen and after sign-in.
 */
class ProfileSyncHelper(val context: Context) {
    val userRepo = UserRepo(RetrofitProvider.createService(UserProfileApi::class.java))

    fun onProfileFetched(user: UserProfile) {
        BasePreferencesManager.putString(KEY_NAME, user.name.orEmpty())
        BasePreferencesManager.putString(KEY_THUMB, user.thumbImage.orEmpty())
        BasePreferencesManager.putString(KEY_PHONE, user.phone.orEmpty())
    }

    companion object {
        const val KEY_NAME = "username"
        const val KEY_THUMB = "thumbUrl"
        const val KEY_PHONE = "phone"
    }
}
