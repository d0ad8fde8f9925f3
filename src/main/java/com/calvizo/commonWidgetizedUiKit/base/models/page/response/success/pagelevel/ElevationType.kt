package com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel

import com.google.gson.annotations.SerializedName

/** How raised a page's toolbar is drawn over its content. */
enum class ElevationType {
    @SerializedName("none") NONE,
    @SerializedName("low") LOW,
    @SerializedName("medium") MEDIUM,
    @SerializedName("high") HIGH,
}
