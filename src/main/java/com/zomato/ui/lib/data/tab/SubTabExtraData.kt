package com.zomato.ui.lib.data.tab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Extra data of a home sub tab: the collection track id and the url of a webview tab.
 */
data class SubTabExtraData(
    @Expose
    @SerializedName("track_id")
    val trackId: String? = null,
    @Expose
    @SerializedName("webview_url")
    val webviewUrl: String? = null
) : Serializable
