package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Opens the gold plans page of [pageType], loaded with the query [params]. */
class GoldPlanPageActionData(
    @SerializedName("params") @Expose private val params: HashMap<String, String>? = null,
    @SerializedName("page_type") @Expose private val pageType: String? = null
) : Serializable {

    fun getParams(): HashMap<String, String>? = params

    fun getPageType(): String? = pageType
}
