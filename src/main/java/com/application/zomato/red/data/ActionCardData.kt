package com.application.zomato.red.data

import com.application.zomato.nitro.home.timer.CountDownTimerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The texts, timer and button of an action card (a suspended plan section). */
data class ActionCardData(
    @SerializedName("heading") @Expose val heading: String? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("subheading") @Expose val subheading: String? = null,
    @SerializedName("timer") @Expose val timer: CountDownTimerView.TimerData? = null,
    @SerializedName("button") @Expose val actionButton: ActionButton? = null
) : Serializable
