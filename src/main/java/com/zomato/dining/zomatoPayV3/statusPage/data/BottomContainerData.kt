package com.zomato.dining.zomatoPayV3.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** A row at the bottom of the pay status page: its button and its image, each with a tap action. */
data class BottomContainerData(
    @SerializedName("button") @Expose val bottomButtonContainer: ButtonData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null
) : Serializable
