package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/** A home tab's floating media (shown picture-in-picture), and where a tap on it leads. */
data class MediaOverlay(
    @SerializedName("media") @Expose val media: Media? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : Serializable
