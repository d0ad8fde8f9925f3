package com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What a [ZHorizontalListActionView] is bound to: whether its tap shows a ripple. */
data class ZHorizontalListActionData(
    @Expose @SerializedName("should_add_ripple_effect") val shouldAddRippleEffect: Boolean? = null
) : Serializable
