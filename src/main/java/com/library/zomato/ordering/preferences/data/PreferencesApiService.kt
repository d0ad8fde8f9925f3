package com.library.zomato.ordering.preferences.data

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** Whether the home page asks the user's preferences, in the city [cityId] the user is in. */
interface PreferencesApiService {
    @GET("user/preferences")
    fun fetchPreferences(@Query("city_id") cityId: Int): Call<UserPreferencesResponse>
}
