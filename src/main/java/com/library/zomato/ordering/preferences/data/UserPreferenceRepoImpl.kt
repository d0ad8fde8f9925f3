package com.library.zomato.ordering.preferences.data

import com.library.zomato.ordering.preferences.domain.UserPreferencesState
import com.library.zomato.ordering.utils.OrderingSnippetTypes
import com.zomato.android.locationkit.utils.LocationKitUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Fetches the user's preferences and keeps the outcome in [UserPreferencesState]. */
class UserPreferenceRepoImpl(private val service: PreferencesApiService) {

    init {
        OrderingSnippetTypes.register()
    }

    /** Asks the server for the user's current city; a successful reply marks the preferences fetched and says whether the sheet shows. */
    fun fetchPreferences(callback: Callback<UserPreferencesResponse>?) {
        service.fetchPreferences(LocationKitUtils.LocationPrefs.getCityId()).enqueue(object : Callback<UserPreferencesResponse> {
            override fun onResponse(call: Call<UserPreferencesResponse>, response: Response<UserPreferencesResponse>) {
                val body = response.body()
                if (response.isSuccessful && body != null && body.status == "success") {
                    UserPreferencesState.arePreferencesFetched = true
                    UserPreferencesState.shouldShowBottomSheet = body.showBottomSheet == true
                    UserPreferencesState.sheetData = body
                }
                callback?.onResponse(call, response)
            }

            override fun onFailure(call: Call<UserPreferencesResponse>, t: Throwable) {
                callback?.onFailure(call, t)
            }
        })
    }
}
