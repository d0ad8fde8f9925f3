package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The three text lines at the top of the show's sheet (e.g. title, genre, year and rating). */
data class TvShowDetailBottomSheetHeaderData(
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3: TextData? = null
) : Serializable
