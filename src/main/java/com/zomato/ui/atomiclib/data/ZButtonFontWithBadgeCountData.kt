package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** An icon-font button with a count badge on it (a cart, say): its glyph and tap action. */
class ZButtonFontWithBadgeCountData(
    @SerializedName("icon") @Expose val iconData: IconData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : BaseTrackingData()
