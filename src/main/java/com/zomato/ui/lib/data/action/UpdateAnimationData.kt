package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The animation an updated snippet is shown with.
 */
data class UpdateAnimationData(
    @Expose
    @SerializedName("type")
    val type: RVItemAnimatorType? = null
) : Serializable
