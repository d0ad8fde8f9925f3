package com.library.zomato.ordering.preferences.data

import android.os.Looper
import com.google.gson.Gson
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.preferences.domain.UserPreferencesState
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class UserPreferenceRepoImplTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
        UserPreferencesState.arePreferencesFetched = false
        UserPreferencesState.shouldShowBottomSheet = false
    }

    @Test
    fun theHomePageAsksPreferencesInAServedCityOnly() {
        LocationKitUtils.getInstance().locationManager.setSavedLocation(
            Gson().fromJson("{\"city_id\":3}", ZomatoLocation::class.java),
        )
        var answered = false
        UserPreferenceRepoImpl(CommonsKitHelper.createService(PreferencesApiService::class.java))
            .fetchPreferences(object : Callback<UserPreferencesResponse> {
                override fun onResponse(call: Call<UserPreferencesResponse>, response: Response<UserPreferencesResponse>) {
                    answered = true
                }

                override fun onFailure(call: Call<UserPreferencesResponse>, t: Throwable) {
                    answered = true
                }
            })
        val deadline = System.currentTimeMillis() + 10_000
        while (!answered && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue(UserPreferencesState.arePreferencesFetched)
        assertTrue(UserPreferencesState.shouldShowBottomSheet)

        // A city the app does not serve: fetched, but no sheet.
        LocationKitUtils.getInstance().locationManager.setSavedLocation(
            Gson().fromJson("{\"city_id\":99}", ZomatoLocation::class.java),
        )
        answered = false
        UserPreferenceRepoImpl(CommonsKitHelper.createService(PreferencesApiService::class.java))
            .fetchPreferences(object : Callback<UserPreferencesResponse> {
                override fun onResponse(call: Call<UserPreferencesResponse>, response: Response<UserPreferencesResponse>) {
                    answered = true
                }

                override fun onFailure(call: Call<UserPreferencesResponse>, t: Throwable) {
                    answered = true
                }
            })
        while (!answered && System.currentTimeMillis() < deadline + 10_000) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertFalse(UserPreferencesState.shouldShowBottomSheet)
    }
}
