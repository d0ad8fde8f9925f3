package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/**
 * Opens the generic listing page: [apiCallActionData] gives the url, params and body it loads,
 * [headerData] its header and [bgColorData] its background.
 */
data class OpenGenericListingPageAction(
    @Expose
    @SerializedName("api_data")
    val apiCallActionData: ApiCallActionData? = null,
    @Expose
    @SerializedName("header")
    val headerData: HeaderData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColorData: ColorData? = null,
    @Expose
    @SerializedName("is_v18")
    val isV18: Boolean? = null
) : ActionData, Serializable
