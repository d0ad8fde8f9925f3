package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** What a button of the restaurant page's action bar shows and does. */
open class UserActionButtonData : BaseTrackingData() {
    @SerializedName("id") @Expose var id: String? = null
    @SerializedName("title") @Expose var title: TextData? = null
    /** 0 disables the button; absent means enabled. */
    @SerializedName("is_enabled") @Expose var isEnabled: Int? = null
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null
    /** Set on the device when a tooltip is anchored to this button. */
    @Transient var toolTipDataContainer: ZTooltipDataContainer? = null
    @SerializedName("should_show_round_border") @Expose var shouldShowRoundBorder: Boolean? = null
    /** The colour the button is drawn in, set on the device from the toolbar's colours. */
    @Transient var color: Int? = null
}
