package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** A tab's banner; a tap runs its [clickAction] and is tracked. */
class BannerData(
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
) : BaseTrackingData(), Serializable
