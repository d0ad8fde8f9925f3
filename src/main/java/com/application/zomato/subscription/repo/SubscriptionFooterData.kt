package com.application.zomato.subscription.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The footer of the subscriptions page: a line above the button, the button, and after how many
 * seconds of the page being shown the footer appears (null: at once).
 */
data class SubscriptionFooterData(
    @Expose @SerializedName("top_title") val topTitle: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("visible_after") val visibleAfter: Int? = null
) : Serializable
