/*
 * Data for a row of horizontal tabs, read by Gson. When built in Kotlin without arguments, it has
 * no tabs and a null selectedPosition.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.horizontaltabs

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row of horizontal tabs, each tab with the rows it shows; [selectedPosition] is the open tab. */
data class TabSnippetData(
    @Expose @SerializedName("selected_position") val selectedPosition: Int? = null,
    @Expose @SerializedName("tabs") val tabsData: List<TabRendererData> = emptyList(),
    @Expose @SerializedName("identification_data") override val identificationData: IdentificationData? = null
) : UniversalRvData, IdentificationDataProvider {

    /**
     * One tab: its title and the rows it shows while open. itemList may be null as well as empty.
     */
    data class TabRendererData(
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("items") val itemList: List<UniversalRvData>? = null
    )
}
