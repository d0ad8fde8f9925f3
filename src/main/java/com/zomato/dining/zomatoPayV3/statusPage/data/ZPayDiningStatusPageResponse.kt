package com.zomato.dining.zomatoPayV3.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The pay status page of a bill payment as the server answers it: its header and snippets. */
data class ZPayDiningStatusPageResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("header") @Expose val header: ZPayDiningStatusPageHeader? = null,
    @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null
) : Serializable
