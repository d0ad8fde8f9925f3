package com.library.zomato.ordering.preferences.data

import retrofit2.Call
import retrofit2.http.GET

/** The server's user preferences (e.g. diet) asked on the home page. */
interface PreferencesApiService {
    @GET("user/preferences")
    fun fetchPreferences(): Call<UserPreferencesResponse>
}
