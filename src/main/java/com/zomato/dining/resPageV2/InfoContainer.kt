/*
 * A Gson model for an info row with an optional title, icon and click action. Each defaults to
 * null, so absent keys leave it unset. It inherits BaseTrackingData.
 */
package com.zomato.dining.resPageV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class InfoContainer(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("icon") @Expose val icon: IconData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : BaseTrackingData()
