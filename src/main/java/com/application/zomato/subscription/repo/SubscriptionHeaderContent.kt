package com.application.zomato.subscription.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The subscriptions page's header settings; the status bar style follows the page colour when the flag is true. */
data class SubscriptionHeaderContent(
    @Expose @SerializedName("should_set_status_bar_based_on_nav_bg_color") val shouldSetStatusBarBasedOnNavBgColor: Boolean? = null
) : Serializable
