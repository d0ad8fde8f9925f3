package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** One rating a chat feedback row offers: its image when picked and when not; one row item is [selected] at a time. */
data class FeedbackRatingViewData(
    @SerializedName("selected_image") @Expose val selectedData: ImageData? = null,
    @SerializedName("unselected_image") @Expose val unSelectedData: ImageData? = null,
    @SerializedName("is_selected") @Expose var selected: Boolean = false,
) : Serializable
