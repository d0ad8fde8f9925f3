package com.library.zomato.ordering.preferences.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.data.BaseResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The reply to [PreferencesApiService.fetchPreferences]: whether the preference sheet is to be
 * shown, and what it shows (a title, the rows, the button that saves).
 */
class UserPreferencesResponse(
    @SerializedName("show_bottom_sheet") @Expose val showBottomSheet: Boolean? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("items") @Expose val items: List<SnippetResponseData>? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
) : BaseResponse()
