package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The menu's item recommendations. Its alternate recommendations config lists groups of item ids
 * that exclude one another (an item of a group is not recommended alongside another of it).
 */
data class RecommendedItemsResponse(
    @SerializedName("for_recommendation_data") @Expose val forRecommendationData: ForRecommendationData? = null
) : Serializable {

    data class ForRecommendationData(
        @SerializedName("alternate_recommendations_config") @Expose val alternateRecommendationsConfig: AlternateRecommendationsConfig? = null
    ) : Serializable

    data class AlternateRecommendationsConfig(
        @SerializedName("exclusion_list") @Expose val exclusionList: List<ExclusionData?>? = null
    ) : Serializable

    /** One group of item ids that exclude one another. */
    data class ExclusionData(
        @SerializedName("exclusion_list") @Expose val exclusionList: List<String>? = null
    ) : Serializable
}
