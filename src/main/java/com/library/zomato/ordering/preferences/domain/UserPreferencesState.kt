package com.library.zomato.ordering.preferences.domain

import com.library.zomato.ordering.preferences.data.UserPreferencesResponse

/**
 * What this process knows of the user's preferences: fetched yet, whether their sheet is to be
 * shown, and the sheet the server sent.
 */
object UserPreferencesState {
    @JvmStatic var arePreferencesFetched: Boolean = false
    @JvmStatic var shouldShowBottomSheet: Boolean = false
    @JvmStatic var sheetData: UserPreferencesResponse? = null
}
