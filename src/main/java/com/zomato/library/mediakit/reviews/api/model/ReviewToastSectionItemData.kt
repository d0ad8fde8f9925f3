package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A toast of the write-review page (a tip, a warning); the page shows it on its background colour. */
class ReviewToastSectionItemData(
    @SerializedName("bg_color") @Expose private val bgColor: ColorData? = null
) : Serializable {
    fun getBgColor(): ColorData? = bgColor
}
