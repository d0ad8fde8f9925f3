package com.daldelia.quickdelivery.ui.screens.feed.models

import com.calvizo.commonWidgetizedUiKit.base.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The quick-delivery feed page as the server sends it: its widgets, in order; [Meta] is a feed section's layout meta. */
class FeedResponse : Serializable {

    @Expose
    @SerializedName("snippets")
    var snippets: List<CwBaseSnippetModel>? = null

    class Meta : Serializable
}
