package com.zomato.android.zcommons.rating

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** Data of a "rate the app" click action: the popup's texts and its rate / later buttons. */
class RatingPopupData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("message") @Expose val message: TextData? = null,
    @SerializedName("positive_action") @Expose val positiveAction: ButtonData? = null,
    @SerializedName("negative_action") @Expose val negativeAction: ButtonData? = null
) : Serializable
