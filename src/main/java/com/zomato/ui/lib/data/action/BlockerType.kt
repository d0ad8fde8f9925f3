/*
 * Gson maps each server string below to one of the seven blocker kinds; a string that matches none
 * of them deserializes to null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName

/**
 * What a page blocker shows or does.
 */
enum class BlockerType {
    @SerializedName("tooltip")
    TOOLTIP,

    @SerializedName("app_rating")
    APP_RATING,

    @SerializedName("alert")
    ALERT,

    @SerializedName("click_action")
    CLICK_ACTION,

    @SerializedName("notification_permission")
    NOTIFICATION_PERMISSION,

    @SerializedName("button")
    BUTTON,

    @SerializedName("message")
    MESSAGE
}
