package com.zomato.dining.trBookingFlowV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The table booking page of a restaurant: its title, the booking snippets and the bottom button. */
data class TrBookingResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainerData? = null
) : Serializable

/** The restaurant ([resId]) whose table booking page opens, and the page's query parameters. */
data class TrBookingInitModel(
    val resId: String? = null,
    val queryParams: HashMap<String, String>? = null
) : Serializable
