package com.zomato.gamification.handcricket.rewards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The hand cricket rewards page before the reward is opened: the image to tap. */
data class HCRewardState1Data(
    @SerializedName("image") @Expose val image: ImageData? = null,
) : Serializable
