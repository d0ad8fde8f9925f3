package com.application.zomato.pro.planPage.v2.data

import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingData
import com.application.zomato.pro.planPage.v1.data.ProPlanPageBottomContainer
import com.application.zomato.pro.planPage.v1.data.ProPlanPageHeaderData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A membership plan page: its head, the plan details (snippets), its foot with the buy button and the help pill. */
class ProPlanPageV2Response(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("header") val header: ProPlanPageHeaderData? = null,
    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: ProPlanPageBottomContainer? = null,
    @Expose @SerializedName("assisted_buying") val assistedBuyingData: AssistedBuyingData? = null
) : Serializable
