package com.library.zomato.ordering.preferences.domain

/** What this process knows of the user's preferences: fetched yet, and whether their sheet is to be shown. */
object UserPreferencesState {
    @JvmStatic var arePreferencesFetched: Boolean = false
    @JvmStatic var shouldShowBottomSheet: Boolean = false
}
