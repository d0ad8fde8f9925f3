package com.library.zomato.ordering.preferences.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.data.BaseResponse

/** The reply to [PreferencesApiService.fetchPreferences]: whether the preference sheet is to be shown. */
class UserPreferencesResponse(
    @SerializedName("show_bottom_sheet") @Expose val showBottomSheet: Boolean? = null,
) : BaseResponse()
