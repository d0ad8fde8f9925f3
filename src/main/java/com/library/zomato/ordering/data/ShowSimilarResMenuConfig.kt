package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The menu's "similar restaurants" button: where a tap on it leads. */
data class ShowSimilarResMenuConfig(
    @SerializedName("button_click_action") @Expose val buttonClickAction: ActionItemData? = null
) : Serializable
