package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** Action data that updates the user's profile picture shown in the home header. */
class UpdateProfileActionData(
    @Expose @SerializedName("image") val image: ImageData? = null
) : Serializable
