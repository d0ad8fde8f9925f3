package com.application.zomato.gold.newgold.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** The entries of one history tab (snippets), tracked when the tab has loaded. */
class GenericTabResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("results") val result: List<SnippetResponseData>? = null
) : BaseTrackingData()
