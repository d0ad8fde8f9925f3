package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A request to reload a ZPL page: the sub tab it is for and whether the page shows its loader meanwhile. */
data class ZPLRefreshPageData(
    @SerializedName("sub_tab_track_id")
    @Expose
    val subTabTrackId: String? = null,
    @SerializedName("should_show_loader")
    @Expose
    val shouldShowLoader: Boolean? = null
) : Serializable
