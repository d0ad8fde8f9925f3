package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** The data of restaurant card v2 type 8: its title, and the image at its bottom right whose tap opens a story. */
data class V2RestaurantCardDataType8(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bottom_right_image") val bottomRightImage: ImageData = ImageData()
) : BaseSnippetData()
