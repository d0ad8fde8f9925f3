package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** An asset placed at a position on a game board: its image, where it sits, and what a tap on it does. */
class AssetPosition(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("position") @Expose val position: Int? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : Serializable
