package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Where the server asks a search request to go instead: its [url] (relative to the base url), the
 * [params] sent as the request's post params and the [postBody] whose values (a "flow_type"...) the
 * request carries.
 */
class BaseAPIData(
    @SerializedName("url") @Expose val url: String? = null,
    @SerializedName("post_params") @Expose val params: Any? = null,
    @SerializedName("post_body") @Expose val postBody: String? = null
) : Serializable
