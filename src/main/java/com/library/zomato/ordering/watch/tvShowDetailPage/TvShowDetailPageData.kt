package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The binge-watch page of a show: its header and the sheet of seasons/episodes under it. */
data class TvShowDetailPageData(
    @SerializedName("header_data") @Expose val headerData: TvShowDetailHeaderData? = null,
    @SerializedName("bottom_sheet_data") @Expose val bottomSheetData: TvShowDetailBottomSheetData? = null
) : Serializable
