package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The data of a "show tooltip" action: the id of the view it points at, its texts, image and icon,
 * colour, the side it opens on and whether the anchor arrow shows.
 */
class TooltipActionData(
    titleData: TextData? = null,
    iconData: IconData? = null
) : ActionData {
    @SerializedName("view_id") @Expose var viewId: String? = null
    @SerializedName("title") @Expose var title: TextData? = titleData
    @SerializedName("subtitle") @Expose var subtitle: TextData? = null
    @SerializedName("image") @Expose var image: ImageData? = null
    @SerializedName("icon") @Expose var iconData: IconData? = iconData
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null
    @SerializedName("direction") @Expose var direction: ZTooltipDataContainer.Direction? = null
    @SerializedName("show_anchor") @Expose var showAnchor: Boolean? = null
}
