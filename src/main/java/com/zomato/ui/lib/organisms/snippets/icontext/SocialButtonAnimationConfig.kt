package com.zomato.ui.lib.organisms.snippets.icontext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

/** The animation a social button (bookmark) plays when it is tapped. */
data class SocialButtonAnimationConfig(
    @Expose @SerializedName("animation") val animationData: AnimationData? = null
) : Serializable
