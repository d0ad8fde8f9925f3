package com.zomato.ui.atomiclib.data.zbutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * A full-width button shown as a list row: its style type and size, label, colours, icons, size in
 * px (or a LayoutParams constant), gravity, margins and tap action; null [isButtonEnabled] means enabled.
 */
class ZButtonItemData(
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("size") @Expose var size: String? = null,
    @SerializedName("text") @Expose var text: TextData? = null,
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("color") @Expose var color: ColorData? = null,
    @SerializedName("button_color") @Expose var buttonColor: ColorData? = null,
    @SerializedName("layout_config") @Expose var layoutConfigData: LayoutConfigData? = null,
    @SerializedName("prefix_icon") @Expose var prefixIcon: IconData? = null,
    @SerializedName("suffix_icon") @Expose var suffixIcon: IconData? = null,
    var width: Int = 0,
    var height: Int = 0,
    var gravity: Int = 0
) : BaseTrackingData() {

    @SerializedName("is_enabled")
    @Expose
    var isButtonEnabled: Boolean? = null

    fun setEnabled(enabled: Boolean?) {
        isButtonEnabled = enabled
    }
}
