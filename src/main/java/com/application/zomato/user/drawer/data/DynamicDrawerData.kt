package com.application.zomato.user.drawer.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The side drawer's content as the server sends it, which the home screen hands to the drawer
 * (HomeActivity.getDynamicDrawerData).
 */
class DynamicDrawerData : Serializable {

    /** The drawer's snippets, in order. */
    @Expose
    @SerializedName("results")
    var results: List<SnippetResponseData>? = null
}
