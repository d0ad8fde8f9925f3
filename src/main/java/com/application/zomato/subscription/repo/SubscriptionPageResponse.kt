package com.application.zomato.subscription.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The subscriptions page as the server sends it. */
data class SubscriptionPageResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("page_title") val pageTitle: String? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("header_results") val headerResults: List<SnippetResponseData>? = null,
    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null,
    @Expose @SerializedName("footer") val footer: SubscriptionFooterData? = null,
    @Expose @SerializedName("header_content") val headerContent: SubscriptionHeaderContent? = null
) : Serializable
