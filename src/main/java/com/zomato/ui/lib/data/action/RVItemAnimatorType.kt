package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName

/**
 * How a replaced list item is animated in.
 */
enum class RVItemAnimatorType {
    @SerializedName("replace_bottom_animation")
    REPLACE_BOTTOM_ANIMATION,

    @SerializedName("replace_top_animation")
    REPLACE_TOP_ANIMATION
}
