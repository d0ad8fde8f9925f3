package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A tooltip with an image, title and subtitle, a right icon, on its own colour, opening in
 * [direction] with or without the anchor arrow; a tap runs [actionItemData].
 */
class TooltipDataType2(
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("subtitle") @Expose var subtitle: TextData? = null,
    @SerializedName("image") @Expose var image: ImageData? = null
) : Serializable {
    @SerializedName("right_icon") @Expose var rightIcon: IconData? = null
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null
    @SerializedName("direction") @Expose var direction: ZTooltipDataContainer.Direction? = null
    @SerializedName("show_anchor") @Expose var showAnchor: Boolean? = null
    @SerializedName("layout_config") @Expose var layoutConfigData: LayoutConfigData? = null
    @SerializedName("click_action") @Expose var actionItemData: ActionItemData? = null
}
