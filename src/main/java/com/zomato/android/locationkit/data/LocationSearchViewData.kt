package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The location search bar of the address form: the current location text, a hint, a title, an
 * error line shown when shouldShowErrorText is set, and the button that changes the location.
 */
data class LocationSearchViewData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("text") val text: TextData? = null,
    @Expose @SerializedName("hint") val hint: TextData? = null,
    @Expose @SerializedName("error_text") val errorText: TextData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("show_error_text") var shouldShowErrorText: Boolean = false,
) : Serializable
