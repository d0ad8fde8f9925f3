package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The sheet of the show page: its title lines and one tab per season group or collection. */
data class TvShowDetailBottomSheetData(
    @SerializedName("header") @Expose val header: TvShowDetailBottomSheetHeaderData? = null,
    @SerializedName("tabs") @Expose val tabs: List<TvShowDetailsBottomSheetTab>? = null
) : Serializable
