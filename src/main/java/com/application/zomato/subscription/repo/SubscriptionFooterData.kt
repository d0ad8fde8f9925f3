package com.application.zomato.subscription.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * The footer of the subscriptions page: a line above the button, the button, a second button with
 * its label, a background media, and after how many seconds of the page being shown the footer
 * appears (null: at once).
 */
data class SubscriptionFooterData(
    @Expose @SerializedName("top_title") val topTitle: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("visible_after") val visibleAfter: Int? = null,
    @Expose @SerializedName("bottom_button2") val bottomButton2Data: ButtonData? = null,
    @Expose @SerializedName("bottom_button2_label") val bottomButton2Label: TextData? = null,
    @Expose @SerializedName("bg_media") val bgMedia: Media? = null
) : Serializable
