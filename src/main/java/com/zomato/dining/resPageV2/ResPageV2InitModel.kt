package com.zomato.dining.resPageV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What [ResPageV2Activity] opens with (extra "init_model"): the restaurant whose page is shown and
 * any further query parameters the page request carries (also the data of an "open_res_page_v2"
 * click action).
 */
data class ResPageV2InitModel(
    @SerializedName("res_id") @Expose val resId: String? = null,
    @SerializedName("query_params") @Expose val queryParams: HashMap<String, String>? = null
) : Serializable
