/*
 * A Gson model for a collapsed header's title that also inherits BaseTrackingData.
 */
package com.zomato.dining.resPageV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class HeaderCollapsedState(
    @SerializedName("title") @Expose val title: TextData? = null
) : BaseTrackingData()
