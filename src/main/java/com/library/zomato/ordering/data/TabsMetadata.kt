package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The tabs of the restaurant page (menu, reviews, photos...) and which one opens first. */
data class TabsMetadata(
    @SerializedName("tabs") @Expose val tabs: List<Tab>? = null
) : Serializable {

    data class Tab(
        @SerializedName("id") @Expose val id: String? = null,
        @SerializedName("is_selected") @Expose val isSelected: Boolean? = null,
        /** What the tab loads, passed as is to the tab's page. */
        @SerializedName("tab_data") @Expose val tabData: Any? = null
    ) : Serializable
}
