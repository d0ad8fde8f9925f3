package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/** The sections of the search's auto-suggest page that are not plain suggestion rows. */
object AutoSuggestData {

    /**
     * The recommended searches rail: its title, its items, the tracking sent with a tap on an item
     * and the rail's [position] in the page.
     */
    data class RecommendedSearchData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("items") @Expose val items: List<RecommendedSearchDataItem>? = null,
        @SerializedName("tracking_data") @Expose val trackingList: List<TrackingData>? = null,
        @SerializedName("position") @Expose val position: Int? = null
    ) : Serializable

    /**
     * One recommended search: its text and its action, whose data is the text searched for on a
     * tap. [parentData] is the rail it is shown in, set when the rail is bound.
     */
    class RecommendedSearchDataItem(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("click_action") @Expose val actionItem: ActionItemData? = null
    ) : Serializable {
        @Transient
        var parentData: RecommendedSearchData? = null
    }
}
