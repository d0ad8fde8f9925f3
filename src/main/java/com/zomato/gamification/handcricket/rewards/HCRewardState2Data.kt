package com.zomato.gamification.handcricket.rewards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The hand cricket rewards page once the reward is open: its centre image and animated image. */
data class HCRewardState2Data(
    @SerializedName("center_image") @Expose val centerImage: ImageData? = null,
    @SerializedName("animated_image") @Expose val animatedImage: ImageData? = null,
) : Serializable
