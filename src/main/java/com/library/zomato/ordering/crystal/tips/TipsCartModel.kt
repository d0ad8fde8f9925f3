package com.library.zomato.ordering.crystal.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What the tip sheet is opened for: the order ([tabID], its [orderStatus]), where it was opened
 * from ([source], e.g. "mx_tip_crystal") and the rider tip's header ([runnrTip]).
 */
data class TipsCartModel(
    @SerializedName("tab_id")
    @Expose
    val tabID: String? = null,
    @SerializedName("order_status")
    @Expose
    val orderStatus: String? = null,
    @SerializedName("source")
    @Expose
    val source: String? = null,
    @SerializedName("runnr_tip")
    @Expose
    val runnrTip: RunnrTip? = null
) : Serializable {

    /** The rider tip's header: rich [headerTitleData], else the plain [headerTitle]. */
    data class RunnrTip(
        @SerializedName("header_title_data")
        @Expose
        val headerTitleData: TextData? = null,
        @SerializedName("header_title")
        @Expose
        val headerTitle: String? = null
    ) : Serializable
}
