package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * One entry of a "refresh_pages" action: the page type to refresh ("menu", "cart"...) and the
 * page's refresh payload.
 */
data class RefreshPagesData(
    @Expose
    @SerializedName("type")
    val refreshPageType: String? = null,
    @Expose
    @SerializedName("data")
    val refreshPageData: Any? = null
) : ActionData, Serializable
