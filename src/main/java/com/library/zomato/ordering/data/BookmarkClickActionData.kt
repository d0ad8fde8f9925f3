package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** The data of a restaurant's bookmark action ("ACTION_ADD_BOOKMARK"): whether it is bookmarked now. */
data class BookmarkClickActionData(
    @SerializedName("status")
    @Expose
    var status: Boolean? = null
) : ActionData, Serializable
