package com.application.zomato.tabbed.home

import com.google.gson.JsonObject
import com.library.zomato.commonskit.RetrofitProvider
import com.zomato.commons.helpers.BasePreferencesManager
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Loads the search settings of the user's city (the search bar's placeholder and the like) at the
 * start of the home screen and keeps them under [PREF_KEY] for the search screens; a failed load
 * keeps the ones stored before.
 */
object SearchConfigHelper {
    const val PREF_KEY = "search_config"

    interface SearchConfigApi {
        @GET("v2/search/config")
        suspend fun getSearchConfig(@Query("city_id") cityId: Int): JsonObject
    }

    suspend fun fetchSearchConfig() {
        val api = RetrofitProvider.createService(SearchConfigApi::class.java)
        val cityId = com.zomato.android.locationkit.utils.LocationKit.getCityId()
        val response = api.getSearchConfig(cityId)
        if (response.get("status")?.asString == "success") {
            response.getAsJsonObject("config")?.let { BasePreferencesManager.putString(PREF_KEY, it.toString()) }
        }
    }
}
