package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataContainerProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Only the first eight fields carry key annotations, and every field defaults to null. The three
 * z-prefixed fields have no key annotation and are declared var, so they can be set after
 * construction. Each starts as null unless a value is passed in. toolTipDataContainer overrides a
 * member of TooltipDataContainerProvider.
 */
data class BottomContainerData(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("bg_gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("border") val border: Border? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("prefix_image") val prefixImageData: ImageData? = null,
    @Expose @SerializedName("suffix_icon") val suffixIconData: IconData? = null,
    @Expose @SerializedName("tooltip") override val toolTipDataContainer: ZTooltipDataContainer? = null,
    var zTextData: ZTextData? = null,
    var zPrefixImageData: ZImageData? = null,
    var zSuffixIconData: ZIconData? = null
) : BaseTrackingData(), TooltipDataContainerProvider {
}
