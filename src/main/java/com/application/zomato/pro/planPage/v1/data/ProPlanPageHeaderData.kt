package com.application.zomato.pro.planPage.v1.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The head of a plan page: its top image over a background image. */
class ProPlanPageHeaderData(
    @Expose @SerializedName("top_container") val topContainer: TopContainer? = null
) : Serializable {

    class TopContainer(
        @Expose @SerializedName("image1") val image1: ImageData? = null,
        @Expose @SerializedName("bg_image") val bgImage: ImageData? = null
    ) : Serializable
}
