package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import java.io.Serializable

/** The offers the tracking page fans out around the order's marker on the map, and how many shimmer first. */
data class CrystalOffersData(
    @SerializedName("offers") @Expose val offers: List<Offer>? = null,
    @SerializedName("config") @Expose val config: Config? = null,
    @SerializedName("marker_data") @Expose private val marker: MarkerData? = null,
    @SerializedName("timeline_data_v2") @Expose val timelineDataV2: TimelineDataV2? = null,
    @SerializedName("offer_pill_button") @Expose val offerPillButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
) : Serializable {

    /** The marker the offers come out of. */
    fun getMarkerData(): MarkerData? = marker

    data class Offer(
        @SerializedName("snippet_data") @Expose val snippetData: CrystalOfferSnippetData? = null,
    ) : Serializable

    data class Config(
        @SerializedName("shimmer_max_count") @Expose val shimmerMaxCount: Int? = null,
    ) : Serializable
}
